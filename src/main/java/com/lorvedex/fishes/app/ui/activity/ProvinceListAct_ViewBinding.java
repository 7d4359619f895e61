/*
 * Connects ProvinceListAct's title, list and back control by id under a root view, and sends
 * back-control clicks to its onClick. unbind clears those fields and removes the listener, and may
 * run only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class ProvinceListAct_ViewBinding implements Unbinder {
  private ProvinceListAct target;

  private View backView;

  public ProvinceListAct_ViewBinding(ProvinceListAct target) {
    // Uses the window's decor view as the root, so the whole content view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceListAct_ViewBinding(final ProvinceListAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProvinceListAct target = this.target;
    // A second call to unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
