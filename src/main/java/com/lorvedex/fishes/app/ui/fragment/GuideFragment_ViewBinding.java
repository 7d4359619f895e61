/*
 * Sets GuideFragment's content field to the ViewPager with id content under the source view. On
 * unbind it sets that field to null and drops its reference to the fragment.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Throws instead of leaving content null when the view is missing or of another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a repeated unbind hits the check above and throws.
    this.target = null;

    target.content = null;
  }
}
