/*
 * Wires SafetyAct's clicks: the constructor finds the Security and back views under the given root
 * and gives each a DebouncingOnClickListener that forwards to onViewClicked, while unbind detaches
 * both listeners and drops every reference.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class SafetyAct_ViewBinding implements Unbinder {
  private SafetyAct target;

  private View view7f090283;

  private View view7f09019b;

  @UiThread
  public SafetyAct_ViewBinding(SafetyAct target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyAct_ViewBinding(final SafetyAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Security, "method 'onViewClicked'");
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
