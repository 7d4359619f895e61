/*
 * Connects FishBaikeActivity's annotated view fields to views in its layout and sends clicks on
 * the search bar, back control and inline search control to onViewClicked, which tells them apart
 * by id. unbind nulls every field and detaches the three listeners, and it works once per binding.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.PagerSlidingTabStrip;
import com.lorvedex.fishes.app.ui.view.ScrollableLayout;

public class FishBaikeActivity_ViewBinding implements Unbinder {
  private FishBaikeActivity target;

  private View view7f09045b;

  private View view7f090453;

  private View view7f0901d7;

  public FishBaikeActivity_ViewBinding(FishBaikeActivity target) {
    // Without an explicit root, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous listeners capture it and call onViewClicked on it.
   */
  public FishBaikeActivity_ViewBinding(final FishBaikeActivity target, View source) {
    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.tvMTitle = Utils.findRequiredViewAsType(source, R.id.tvMTitle, "field 'tvMTitle'", TextView.class);
    // rlSearch is both a field and a click source, so the view is looked up once, then cast to
    // RelativeLayout for the field and kept as a plain View for its listener.
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    // Each click view is stored so unbind can remove its listener; each DebouncingOnClickListener
    // drops rapid repeat clicks before they reach onViewClicked.
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.fishInfo = Utils.findRequiredViewAsType(source, R.id.fishInfo, "field 'fishInfo'", TextView.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fishsearchRel, "method 'onViewClicked'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FishBaikeActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw here rather than touch fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.scrollableLayout = null;
    target.tvMTitle = null;
    target.rlSearch = null;
    target.tvTitle1 = null;
    target.fishInfo = null;
    target.pagerStrip = null;
    target.viewpager = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold
    // target.
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
