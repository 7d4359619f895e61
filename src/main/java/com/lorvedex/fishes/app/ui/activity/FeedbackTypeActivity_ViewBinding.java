/*
 * Wires FeedbackTypeActivity's annotated fields to views found in its layout and routes clicks on
 * the back control to its onClick; unbind reverses that.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FeedbackTypeActivity_ViewBinding implements Unbinder {
  private FeedbackTypeActivity target;

  private View view7f09009d;

  public FeedbackTypeActivity_ViewBinding(FeedbackTypeActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackTypeActivity_ViewBinding(FeedbackTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvSetting = Utils.findRequiredViewAsType(source, R.id.lvSetting, "field 'lvSetting'", ListView.class);
    // The back view is kept in a field so unbind can detach its listener; the debouncing listener
    // drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.backRel, "method 'onClick'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackTypeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvSetting = null;

    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
