/*
 * Finds FishClassAct's four views in a source view, stores them in the activity's fields and wires
 * back and details to onViewClicked; unbind reverses all of it. Construct it after the activity's
 * content view is set, and call unbind once, when the views are no longer needed.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

/**
 * Binds back, itemname, details and fishList into FishClassAct. back and details call
 * onViewClicked.
 */
public class FishClassAct_ViewBinding implements Unbinder {
  private FishClassAct target;

  private View backView;

  private View detailsView;

  public FishClassAct_ViewBinding(FishClassAct target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FishClassAct_ViewBinding(final FishClassAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows another one too quickly, before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onViewClicked'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FishClassAct target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.itemname = null;
    target.details = null;
    target.fishList = null;

    // The clicked views are kept only so that their listeners, which hold the activity, can be
    // detached here.
    backView.setOnClickListener(null);
    backView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
