/*
 * Links MobileModifyCode's annotated fields and its onClick method to views in a root view, and
 * undoes that in unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Each required view is looked up by id and cast to the field's type. The three clickable
 * views (counter hint, submit button and back icon) all forward to the same target.onClick, which
 * then branches on the view id. The clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.PasswordInputView;

public class MobileModifyCode_ViewBinding implements Unbinder {
  private MobileModifyCode target;

  private View tvCounterTipView;
  private View regOrLoginTvView;
  private View ivBackView;

  public MobileModifyCode_ViewBinding(MobileModifyCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileModifyCode_ViewBinding(final MobileModifyCode target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout, and the description
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCounterTip, "field 'tvCounterTip' and method 'onClick'");
    target.tvCounterTip = Utils.castView(view, R.id.tvCounterTip, "field 'tvCounterTip'", TextView.class);
    tvCounterTipView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.regOrLoginTv, "field 'regOrLoginTv' and method 'onClick'");
    target.regOrLoginTv = Utils.castView(view, R.id.regOrLoginTv, "field 'regOrLoginTv'", TextView.class);
    regOrLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
    target.vcodePiv = Utils.findRequiredViewAsType(source, R.id.vcodePiv, "field 'vcodePiv'", PasswordInputView.class);
    // The back icon is only a click target, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MobileModifyCode target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvCounterTip = null;
    target.regOrLoginTv = null;
    target.numberText = null;
    target.vcodePiv = null;

    // Listeners are cleared, and the stored views dropped, so the views no longer reference the
    // activity.
    tvCounterTipView.setOnClickListener(null);
    tvCounterTipView = null;
    regOrLoginTvView.setOnClickListener(null);
    regOrLoginTvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
