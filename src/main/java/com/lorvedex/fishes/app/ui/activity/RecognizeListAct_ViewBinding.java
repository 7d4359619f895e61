/*
 * Binds the activity's single RecyclerView by id and clears it again in unbind, which throws if it
 * is called a second time.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class RecognizeListAct_ViewBinding implements Unbinder {
  private RecognizeListAct target;

  public RecognizeListAct_ViewBinding(RecognizeListAct target) {
    // With no view given, the window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public RecognizeListAct_ViewBinding(RecognizeListAct target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecognizeListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
