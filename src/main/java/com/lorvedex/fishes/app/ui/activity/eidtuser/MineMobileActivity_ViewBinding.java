/*
 * ButterKnife binding for MineMobileActivity: it assigns four required views to the activity's
 * fields. It makes ivBack, btnCommit and rightText forward debounced clicks to target.onClick. It
 * keeps those three clickable views so unbind can detach their listeners after the fields are
 * nulled.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class MineMobileActivity_ViewBinding implements Unbinder {
  private MineMobileActivity target;

  private View backClickView;
  private View btnCommitClickView;
  private View rightTextClickView;

  @UiThread
  public MineMobileActivity_ViewBinding(MineMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMobileActivity_ViewBinding(final MineMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightText is only looked up for its click, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.rightText, "method 'onClick'");
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMobileActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvMobileNo = null;
    target.btnCommit = null;

    // Detaching each listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
