/*
 * Binds ClassificationFragment's two RecyclerViews from the inflated view, throwing if either is
 * missing. It routes debounced clicks on itemname to onViewClicked and keeps that view in
 * view7f090254 so unbind can detach its listener. unbind nulls the fields and the listener, and
 * throws if called a second time.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  private View view7f090254;

  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    target.fishitemList = Utils.findRequiredViewAsType(source, R.id.fishitemList, "field 'fishitemList'", RecyclerView.class);
    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
    // itemname is looked up only for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.itemname, "method 'onViewClicked'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishitemList = null;
    target.fishList = null;

    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
