/*
 * ButterKnife binding for TempAnalysisAct: it looks up the required RecyclerView by id, stores it
 * in mRecyclerView and clears it on unbind. The one-argument constructor uses the window's decor
 * view as the root of the search.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class TempAnalysisAct_ViewBinding implements Unbinder {
  private TempAnalysisAct target;

  @UiThread
  public TempAnalysisAct_ViewBinding(TempAnalysisAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempAnalysisAct_ViewBinding(TempAnalysisAct target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempAnalysisAct target = this.target;
    // unbind works only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
