/*
 * Binds TagActivity's seven view fields from its layout and routes clicks on rlBack, the only
 * click target, to onViewClicked. The constructor finds and type-checks each view. unbind clears
 * the fields and removes the listener, and it may run only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvedex.fishes.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TagActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null here marks the binding as already cleared.
   */
  private TagActivity target;

  /**
   * Saved rlBack view, kept so that unbind can remove its click listener.
   */
  private View view7f090453;

  /**
   * Searches the decor view, so setContentView must have run first.
   */
  public TagActivity_ViewBinding(TagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TagActivity_ViewBinding(final TagActivity target, View source) {
    this.target = target;

    View view;
    // rlBack is both a field and a click target, so it is found once, cast for the field, and then
    // saved.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.miIndicator = Utils.findRequiredViewAsType(source, R.id.miIndicator, "field 'miIndicator'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.vpTag = Utils.findRequiredViewAsType(source, R.id.vpTag, "field 'vpTag'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.miIndicator = null;
    target.mAppBarLayout = null;
    target.vpTag = null;
    target.mCoordinatorLayout = null;

    // Removing the listener stops the view from calling into the activity after unbinding.
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
  }
}
