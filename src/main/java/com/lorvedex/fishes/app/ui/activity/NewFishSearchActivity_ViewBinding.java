/*
 * Wires a NewFishSearchActivity to its layout. The constructor finds each required view under a
 * source view and stores it in a field of the activity. Six of those views also get a debouncing
 * click listener that forwards to the activity's single onClick(View). The same six views are kept
 * in this object's own view fields, because unbind needs them to detach the listeners after the
 * activity's fields are cleared. Construct once, then unbind once; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.pullToRefresh.CatchesRefreshHeader;

public class NewFishSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks that the bindings were already
   * cleared.
   */
  private NewFishSearchActivity target;

  /**
   * This field and the five view fields below hold the clickable views only so unbind can remove
   * their listeners. Each is written once in the constructor and nulled in unbind.
   */
  private View view7f0900de;

  private View view7f0900d6;

  private View view7f09048b;

  private View view7f09048c;

  private View view7f09057b;

  private View view7f0904d7;

  public NewFishSearchActivity_ViewBinding(NewFishSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewFishSearchActivity_ViewBinding(final NewFishSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here instead of leaving a null field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The raw view is looked up first and cast separately because the same instance goes into both
    // the activity field and a listener field.
    view = Utils.findRequiredView(source, R.id.cancelImage, "field 'cancelImage' and method 'onClick'");
    target.cancelImage = Utils.castView(view, R.id.cancelImage, "field 'cancelImage'", ImageView.class);
    view7f0900de = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, which has to tell the views apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraImage, "field 'cameraImage' and method 'onClick'");
    target.cameraImage = Utils.castView(view, R.id.cameraImage, "field 'cameraImage'", ImageView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLin, "field 'searchLin' and method 'onClick'");
    target.searchLin = Utils.castView(view, R.id.searchLin, "field 'searchLin'", FrameLayout.class);
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f09057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here through container are bound without listeners, so unbind only nulls them
    // and has no listener to remove.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", CatchesRefreshHeader.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lvSearchHistory, "field 'lvSearchHistory'", RecyclerView.class);
    target.searchGrp = Utils.findRequiredViewAsType(source, R.id.searchGrp, "field 'searchGrp'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sosLin, "field 'sosLin' and method 'onClick'");
    target.sosLin = Utils.castView(view, R.id.sosLin, "field 'sosLin'", LinearLayout.class);
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFishSearchActivity target = this.target;
    // Guards against a second unbind. The local copy lets the activity's fields be cleared below
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.cancelImage = null;
    target.cameraImage = null;
    target.searchLin = null;
    target.tvCancel = null;
    target.linTop = null;
    target.refreshHeader = null;
    target.tvTip = null;
    target.lvSearchHistory = null;
    target.searchGrp = null;
    target.refreshLayout = null;
    target.container = null;
    target.sosLin = null;
    target.searchTv = null;
    target.noDataTv = null;

    // The listeners capture the activity, so removing them ends each view's reference to it.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
  }
}
