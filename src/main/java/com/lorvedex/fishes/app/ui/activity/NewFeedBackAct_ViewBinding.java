/*
 * Connects a NewFeedBackAct to its views. The constructor looks up the title text view and stores
 * it on the activity, and sends clicks on the back view through a debouncing listener to the
 * activity's onClick. unbind clears both links and can run only once, because a second call
 * throws.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class NewFeedBackAct_ViewBinding implements Unbinder {
  private NewFeedBackAct target;

  private View backView;

  public NewFeedBackAct_ViewBinding(NewFeedBackAct target) {
    // Searches from the window's decor view, so the layout must already be inflated, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewFeedBackAct_ViewBinding(final NewFeedBackAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewFeedBackAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listener first drops the anonymous listener's hold on the activity before the
    // view reference is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
