/*
 * Connects AddReportAct's annotated fields to views found under a root view and sends clicks on
 * the back icon and the right-hand text to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears the fields and listeners and
 * may run only once.
 */
package com.lorvedex.fishes.app.ui.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AddReportAct_ViewBinding implements Unbinder {
  private AddReportAct target;

  /**
   * Kept so unbind can detach the back icon's click listener.
   */
  private View view7f09025a;

  private View view7f090447;

  public AddReportAct_ViewBinding(AddReportAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReportAct_ViewBinding(final AddReportAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", ImageView.class);
    view7f09025a = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddReportAct target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightText = null;
    target.mRecyclerView = null;

    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
  }
}
