/*
 * Connects CameraCompleteAct's annotated fields to views found under a given root and routes
 * clicks on seven of them to the activity's onClick. The one-argument constructor uses the
 * activity window's decor view as that root. Each required view is looked up by id and cast to the
 * field's type, and a missing or wrongly typed view fails with a message naming the field. unbind
 * reverses all of this by clearing the fields and click listeners, and it may be called only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class CameraCompleteAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null marks a binding that has already been released.
   */
  private CameraCompleteAct target;

  /**
   * Views that carry click listeners are kept here so unbind can detach the listeners after the
   * activity's fields have been nulled.
   */
  private View sendView;
  private View friendsView;
  private View shareView;
  private View delView;
  private View okView;
  private View leftView;
  private View rightView;

  @UiThread
  public CameraCompleteAct_ViewBinding(CameraCompleteAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraCompleteAct_ViewBinding(final CameraCompleteAct target, View source) {
    this.target = target;

    View view;
    target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends, "field 'friends' and method 'onClick'");
    target.friends = Utils.castView(view, R.id.friends, "field 'friends'", TextView.class);
    friendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'dotLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shadow is declared as a plain View, so it needs no cast.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraCompleteAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHint = null;
    target.send = null;
    target.friends = null;
    target.share = null;
    target.bottomLay = null;
    target.viewPager = null;
    target.dotLayout = null;
    target.del = null;
    target.ok = null;
    target.left = null;
    target.right = null;
    target.shadow = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    sendView.setOnClickListener(null);
    sendView = null;
    friendsView.setOnClickListener(null);
    friendsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    delView.setOnClickListener(null);
    delView = null;
    okView.setOnClickListener(null);
    okView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
