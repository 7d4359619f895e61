/*
 * Binds SelectLanguageAct's views from a root. back and rightText are looked up, cast and given
 * debounced click listeners that forward to onClick, while title and lvSetting are only assigned.
 * unbind clears all four activity fields and both listeners, and it can succeed only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class SelectLanguageAct_ViewBinding implements Unbinder {
  private SelectLanguageAct target;

  private View view7f09019b;

  private View view7f090571;

  @UiThread
  public SelectLanguageAct_ViewBinding(SelectLanguageAct target) {
    // The default root is the window decor view, so binding must follow setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLanguageAct_ViewBinding(final SelectLanguageAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    // The cast checks that the view under ivBack is an ImageView, matching the back field's type,
    // so a mismatched layout fails at bind time rather than at first use.
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", ImageView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.lvSetting = Utils.findRequiredViewAsType(source, R.id.lvSetting, "field 'lvSetting'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared below.
    SelectLanguageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.lvSetting = null;
    target.rightText = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // their click callbacks.
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
  }
}
