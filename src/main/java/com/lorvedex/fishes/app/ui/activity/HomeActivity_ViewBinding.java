/*
 * Connects HomeActivity's annotated fields and click handler to the views of its layout, and
 * disconnects them again. The constructor looks up each required view and casts it to the field's
 * type. It routes clicks from five views to onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Keeps the clickable views so unbind can detach their listeners; two of them have no matching
   * field on the activity.
   */
  private View llHomeView;
  private View myView;
  private View homeCameraView;
  private View llClassifyView;
  private View llSearView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the field or method if the id is
    // missing or has the wrong type, so binding fails at once instead of leaving a null field.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating, so a double tap
    // does not run the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my, "field 'my' and method 'onViewClicked'");
    target.my = Utils.castView(view, R.id.my, "field 'my'", LinearLayout.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_camera, "field 'home_camera' and method 'onViewClicked'");
    target.home_camera = Utils.castView(view, R.id.home_camera, "field 'home_camera'", ImageView.class);
    homeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeimg = Utils.findRequiredViewAsType(source, R.id.homeimg, "field 'homeimg'", ImageView.class);
    target.myimg = Utils.findRequiredViewAsType(source, R.id.myimg, "field 'myimg'", ImageView.class);
    target.mytext = Utils.findRequiredViewAsType(source, R.id.mytext, "field 'mytext'", TextView.class);
    target.hometext = Utils.findRequiredViewAsType(source, R.id.hometext, "field 'hometext'", TextView.class);
    target.classifyimg = Utils.findRequiredViewAsType(source, R.id.classifyimg, "field 'classifyimg'", ImageView.class);
    target.classifytext = Utils.findRequiredViewAsType(source, R.id.classifytext, "field 'classifytext'", TextView.class);
    target.searimg = Utils.findRequiredViewAsType(source, R.id.searimg, "field 'searimg'", ImageView.class);
    target.seartext = Utils.findRequiredViewAsType(source, R.id.seartext, "field 'seartext'", TextView.class);
    // The classify and search views are used only for clicks, so they are stored here but never
    // assigned to HomeActivity.
    view = Utils.findRequiredView(source, R.id.llclassify, "method 'onViewClicked'");
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llsear, "method 'onViewClicked'");
    llSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Nulling target makes a second unbind throw, instead of clearing fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.llHome = null;
    target.my = null;
    target.home_camera = null;
    target.homeimg = null;
    target.myimg = null;
    target.mytext = null;
    target.hometext = null;
    target.classifyimg = null;
    target.classifytext = null;
    target.searimg = null;
    target.seartext = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    myView.setOnClickListener(null);
    myView = null;
    homeCameraView.setOnClickListener(null);
    homeCameraView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    llSearView.setOnClickListener(null);
    llSearView = null;
  }
}
