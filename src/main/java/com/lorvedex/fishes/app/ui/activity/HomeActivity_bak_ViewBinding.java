/*
 * Connects HomeActivity_bak's annotated view fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by ID and casts
 * it into the activity's field. It installs a debouncing listener that forwards to onViewClicked
 * on the six clickable views and keeps references to them. unbind clears the target, every bound
 * field and those listeners, and can run only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class HomeActivity_bak_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and acts as the guard against a second unbind.
   */
  private HomeActivity_bak target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; four of them have no
   * field in the activity.
   */
  private View loginView;
  private View shareView;
  private View setLanguageView;
  private View scoreView;
  private View helpView;
  private View feedbackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public HomeActivity_bak_ViewBinding(HomeActivity_bak target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_bak_ViewBinding(final HomeActivity_bak target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // given class; the description string names the field in that error.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get only a click listener, so they are found without a cast or a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.llSetLanguage, "method 'onViewClicked'");
    setLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScore, "method 'onViewClicked'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity_bak target = this.target;
    // A second call fails here rather than calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.llMenu = null;
    target.mDrawerLayout = null;
    target.ivUserIcon = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvLogin = null;
    target.llShare = null;

    // Each listener captures the target activity, so it is detached before the view reference is
    // dropped.
    loginView.setOnClickListener(null);
    loginView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    setLanguageView.setOnClickListener(null);
    setLanguageView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
