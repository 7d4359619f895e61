/*
 * Binds ObservationFragment's RecyclerView and its two grouping buttons, and routes clicks on both
 * buttons to the fragment's onViewClicked, which tells them apart by view id. The button views are
 * kept here so unbind can detach their listeners as well as null the fragment's fields. A second
 * unbind throws.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class ObservationFragment_ViewBinding implements Unbinder {
  private ObservationFragment target;

  private View bytimeView;

  private View bysView;

  @UiThread
  public ObservationFragment_ViewBinding(final ObservationFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bytime, "field 'bytime' and method 'onViewClicked'");
    target.bytime = Utils.castView(view, R.id.bytime, "field 'bytime'", TextView.class);
    bytimeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so quick double
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bys, "field 'bys' and method 'onViewClicked'");
    target.bys = Utils.castView(view, R.id.bys, "field 'bys'", TextView.class);
    bysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ObservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.bytime = null;
    target.bys = null;

    // Removing the listeners releases their hold on the fragment, which each listener captured as
    // target.
    bytimeView.setOnClickListener(null);
    bytimeView = null;
    bysView.setOnClickListener(null);
    bysView = null;
  }
}
