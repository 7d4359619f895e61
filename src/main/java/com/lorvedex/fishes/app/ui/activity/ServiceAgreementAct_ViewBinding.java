/*
 * Binds ServiceAgreementAct's title, WebView and back views from a root and forwards debounced
 * clicks on back to the activity's onClick. unbind clears those fields and the listener.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class ServiceAgreementAct_ViewBinding implements Unbinder {
  private ServiceAgreementAct target;

  private View view7f09019b;

  @UiThread
  public ServiceAgreementAct_ViewBinding(ServiceAgreementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementAct_ViewBinding(final ServiceAgreementAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    // The back field is a RelativeLayout, so the view under ivBack in this layout must be one for
    // the cast to succeed.
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", RelativeLayout.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.serviceWv = Utils.findRequiredViewAsType(source, R.id.serviceWv, "field 'serviceWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementAct target = this.target;
    // This guard makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.serviceWv = null;

    // Removing the listener stops the back view from referring to the activity.
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
