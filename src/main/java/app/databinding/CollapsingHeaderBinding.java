/*
 * Holds nineteen final view references for one layout: an AppBarLayout inside a CoordinatorLayout,
 * image, text and icon views, a CollapsibleToolbar with its controller, a TabLayout alongside a
 * ViewPager, and two InterceptFrameLayout frames. A concrete subclass hands every view to the
 * constructor, which passes the binding component, root view and local field count to
 * ViewDataBinding and then stores each view in its field. Nothing here reads or changes the views;
 * callers reach them through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lorvedex.fishes.ui.view.CollapsibleToolbar;
import com.lorvedex.fishes.ui.view.CollapsibleToolbarController;
import com.ixnenor.common.views.InterceptFrameLayout;

public abstract class CollapsingHeaderBinding extends androidx.databinding.ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final ShapeableImageView headerImage;

  public final CollapsibleToolbarController toolbarController;

  public final CollapsibleToolbar collapsibleToolbar;

  public final ImageView logoImage;

  public final TextView titleText;

  public final InterceptFrameLayout contentFrame;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView subtitleText;

  public final ImageView backIcon;

  public final ShapeableImageView avatarImage;

  public final ImageView closeIcon;

  public final TabLayout tabLayout;

  public final TextView tabTitleText;

  public final View dividerView;

  public final ImageView menuIcon;

  public final TextView badgeText;

  public final ViewPager viewPager;

  public final InterceptFrameLayout bottomFrame;

  /**
   * Arguments map to fields purely by position, so a subclass must keep this order; swapping two
   * of the same type, such as headerImage and avatarImage or any two of the TextViews, still
   * compiles but binds the wrong view.
   */
  public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ShapeableImageView headerImage,
      CollapsibleToolbarController toolbarController, CollapsibleToolbar collapsibleToolbar,
      ImageView logoImage, TextView titleText, InterceptFrameLayout contentFrame,
      CoordinatorLayout coordinatorLayout, TextView subtitleText, ImageView backIcon,
      ShapeableImageView avatarImage, ImageView closeIcon, TabLayout tabLayout,
      TextView tabTitleText, View dividerView, ImageView menuIcon, TextView badgeText,
      ViewPager viewPager, InterceptFrameLayout bottomFrame) {
    // Runs before any field below is assigned, so code reached from the superclass constructor
    // would see these view fields as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerImage = headerImage;
    this.toolbarController = toolbarController;
    this.collapsibleToolbar = collapsibleToolbar;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.subtitleText = subtitleText;
    this.backIcon = backIcon;
    this.avatarImage = avatarImage;
    this.closeIcon = closeIcon;
    this.tabLayout = tabLayout;
    this.tabTitleText = tabTitleText;
    this.dividerView = dividerView;
    this.menuIcon = menuIcon;
    this.badgeText = badgeText;
    this.viewPager = viewPager;
    this.bottomFrame = bottomFrame;
  }
}
