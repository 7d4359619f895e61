package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

/**
 * Binds the three row containers. unbind() nulls them and throws if called a second time.
 */
public class ContactUsAct_ViewBinding implements Unbinder {
  private ContactUsAct target;

  public ContactUsAct_ViewBinding(ContactUsAct target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsAct_ViewBinding(ContactUsAct target, View source) {
    this.target = target;

    target.linAbout = Utils.findRequiredViewAsType(source, R.id.linAbout, "field 'linAbout'", LinearLayout.class);
    target.linBusiness = Utils.findRequiredViewAsType(source, R.id.linBusiness, "field 'linBusiness'", LinearLayout.class);
    target.linCounts = Utils.findRequiredViewAsType(source, R.id.linCounts, "field 'linCounts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactUsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linAbout = null;
    target.linBusiness = null;
    target.linCounts = null;
  }
}
