/*
 * Connects CityListAct's annotated fields and its click handler to views in a layout. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor fills
 * mRecyclerView, back and title, and sends ivBack clicks through a DebouncingOnClickListener to
 * target.onClick. unbind clears those fields and the listener. A second unbind throws, because
 * target is already null.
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

public class CityListAct_ViewBinding implements Unbinder {
  private CityListAct target;

  /**
   * Kept only so that unbind can remove the click listener from the ivBack view.
   */
  private View view7f09025a;

  public CityListAct_ViewBinding(CityListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityListAct_ViewBinding(final CityListAct target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", RelativeLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.back = null;
    target.title = null;

    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
