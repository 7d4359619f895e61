/*
 * Connects FishSpeciesAct to its layout: it finds the grid, the back button and the title view by
 * ID and stores them in the activity. Back button clicks go through a debouncing listener to
 * onViewClicked. Only the back button's view is kept here, because its listener is the one that
 * unbind must detach; a second unbind throws.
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

public class FishSpeciesAct_ViewBinding implements Unbinder {
  private FishSpeciesAct target;

  private View backView;

  public FishSpeciesAct_ViewBinding(FishSpeciesAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is missing from source or the view has the wrong type.
   */
  public FishSpeciesAct_ViewBinding(final FishSpeciesAct target, View source) {
    this.target = target;

    View view;
    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
  }

  @Override
  public void unbind() {
    FishSpeciesAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishList = null;
    target.back = null;
    target.itemname = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
