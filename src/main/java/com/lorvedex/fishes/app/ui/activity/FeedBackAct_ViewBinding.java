/*
 * Binds FeedBackAct's views from a source tree and routes clicks on rightText, layFeedbackType and
 * backRel to the activity's onClick. Eight views go into activity fields. The three clickable ones
 * are also kept here, so unbind can detach their listeners. unbind clears all of these and throws
 * if called a second time.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.ScrollGridView;

public class FeedBackAct_ViewBinding implements Unbinder {
  private FeedBackAct target;

  /**
   * backRel has no activity field, so this reference is the only handle unbind has for clearing
   * its listener.
   */
  private View rightTextView;
  private View layFeedbackTypeView;
  private View backRelView;

  public FeedBackAct_ViewBinding(FeedBackAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // rightText is fetched once as a View, cast for the field, and the same instance receives the
    // listener.
    View view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // All three clickable views share onClick, which branches on the view id; quick repeated taps
    // are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeSelected = Utils.findRequiredViewAsType(source, R.id.tvTypeSelected, "field 'tvTypeSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layFeedbackType, "field 'layFeedbackType' and method 'onClick'");
    target.layFeedbackType = Utils.castView(view, R.id.layFeedbackType, "field 'layFeedbackType'", LinearLayout.class);
    layFeedbackTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.imageGv = Utils.findRequiredViewAsType(source, R.id.imageGv, "field 'imageGv'", ScrollGridView.class);
    target.imageGvLay = Utils.findRequiredViewAsType(source, R.id.imageGvLay, "field 'imageGvLay'", LinearLayout.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backRel, "method 'onClick'");
    backRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackAct target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightText = null;
    target.tvTypeSelected = null;
    target.layFeedbackType = null;
    target.etContent = null;
    target.imageGv = null;
    target.imageGvLay = null;
    target.limit = null;

    // Listeners are detached before the references are dropped, so the views stop referencing the
    // activity through the anonymous listeners.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    layFeedbackTypeView.setOnClickListener(null);
    layFeedbackTypeView = null;
    backRelView.setOnClickListener(null);
    backRelView = null;
  }
}
