/*
 * Connects MobileModifyAct's package-visible view fields to views in a layout and routes clicks on
 * the commit button, the country row and the back icon to the activity's onClick. The constructor
 * must run after the layout is set, because each lookup requires the view to exist. unbind
 * reverses the work once: it clears the fields and removes the three listeners.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.PhoneNumberEditText;

public class MobileModifyAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings have already been
   * cleared.
   */
  private MobileModifyAct target;

  private View view7f0900c5;

  private View view7f090080;

  private View view7f09025a;

  public MobileModifyAct_ViewBinding(MobileModifyAct target) {
    // Uses the window's decor view as the search root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MobileModifyAct_ViewBinding(final MobileModifyAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.tvNationCode = Utils.findRequiredViewAsType(source, R.id.tvNationCode, "field 'tvNationCode'", TextView.class);
    target.tvNationName = Utils.findRequiredViewAsType(source, R.id.tvNationName, "field 'tvNationName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", PhoneNumberEditText.class);
    // The view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    view7f0900c5 = view;
    // DebouncingOnClickListener wraps the activity's handler and adds its own debounce ahead of
    // ClickUtil.isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userTipTv = Utils.findRequiredViewAsType(source, R.id.userTipTv, "field 'userTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.areaGrp, "field 'areaGrp' and method 'onClick'");
    target.areaGrp = Utils.castView(view, R.id.areaGrp, "field 'areaGrp'", LinearLayout.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MobileModifyAct target = this.target;
    // A second unbind call fails here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNationCode = null;
    target.tvNationName = null;
    target.phoneNumber = null;
    target.btnCommit = null;
    target.userTipTv = null;
    target.areaGrp = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
