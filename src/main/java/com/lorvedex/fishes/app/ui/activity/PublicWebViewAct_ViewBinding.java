/*
 * Connects PublicWebViewAct to its layout: it fills the tvTitle and web fields and routes clicks
 * on the ivBack view to back(). unbind undoes all three and can run only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class PublicWebViewAct_ViewBinding implements Unbinder {
  private PublicWebViewAct target;

  private View view7f09025a;

  @UiThread
  public PublicWebViewAct_ViewBinding(PublicWebViewAct target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWebViewAct_ViewBinding(final PublicWebViewAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view7f09025a = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWebViewAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.web = null;

    // The ivBack view is kept so its listener can be removed here.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
