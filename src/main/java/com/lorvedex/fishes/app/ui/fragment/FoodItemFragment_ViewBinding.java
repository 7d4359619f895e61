/*
 * Connects a FoodItemFragment's RecyclerView field to the view with id fooditemList under the
 * given root view, and clears that field again on unbind. The binding holds the fragment reference
 * until unbind runs.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FoodItemFragment_ViewBinding implements Unbinder {
  private FoodItemFragment target;

  @UiThread
  public FoodItemFragment_ViewBinding(FoodItemFragment target, View source) {
    this.target = target;

    target.fooditemList = Utils.findRequiredViewAsType(source, R.id.fooditemList, "field 'fooditemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodItemFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fooditemList = null;
  }
}
