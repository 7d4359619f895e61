/*
 * Attaches AskFishFragment's views and clicks. The constructor looks up labelist and search in the
 * inflated view and throws if either is missing. It gives search and scan debounced listeners that
 * both call onViewClicked. unbind clears the fields and the listeners, and may run only once.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AskFishFragment_ViewBinding implements Unbinder {
  private AskFishFragment target;

  /**
   * Keeps the scan view so unbind can detach its listener.
   */
  private View view7f09047b;

  /**
   * Keeps the search view, which serves as both a field and a click source.
   */
  private View view7f090488;

  public AskFishFragment_ViewBinding(final AskFishFragment target, View source) {
    this.target = target;

    View view;
    target.labelist = Utils.findRequiredViewAsType(source, R.id.labelist, "field 'labelist'", RecyclerView.class);
    // One lookup of search serves both the field cast and the click handler.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scan is looked up only for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskFishFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelist = null;
    target.search = null;

    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
  }
}
