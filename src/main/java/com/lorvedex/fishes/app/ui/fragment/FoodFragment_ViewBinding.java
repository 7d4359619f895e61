/*
 * Connects FoodFragment to its inflated layout. viewpager and foodtitlelist are looked up by id
 * and stored typed in the fragment's fields. The itemname view gets a debouncing listener that
 * calls onViewClicked. unbind may run once: it nulls the two fields and removes the listener.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  private View itemnameView;

  public FoodFragment_ViewBinding(final FoodFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.foodtitlelist = Utils.findRequiredViewAsType(source, R.id.foodtitlelist, "field 'foodtitlelist'", RecyclerView.class);
    // itemname has a handler but no field in the fragment, so only this class keeps the view, for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.itemname, "method 'onViewClicked'");
    itemnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.foodtitlelist = null;

    itemnameView.setOnClickListener(null);
    itemnameView = null;
  }
}
