/*
 * Looks up the settings screen's views inside a root view, stores six of them in SettingsAct
 * fields and gives eleven tappable views click listeners that all call the target's single
 * onViewClicked with the clicked view. Each tappable view is also kept in a field here, because
 * unbind later needs it to remove the listener. The constructor must run after the activity's
 * layout is in place, and unbind undoes all of this and may run only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

@SuppressWarnings("UnusedEvent")
public class SettingsAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is how a repeated unbind is detected.
   */
  private SettingsAct target;

  /**
   * Each of these fields holds one tappable view until unbind, so its listener can be removed even
   * when the target has no field for that view.
   */
  private View view7f090063;

  private View view7f090305;

  private View view7f090019;

  private View view7f0902eb;

  private View view7f0902ea;

  private View view7f09009b;

  private View view7f090021;

  private View view7f090108;

  private View view7f0902e4;

  private View view7f0902e3;

  private View view7f0902ec;

  public SettingsAct_ViewBinding(SettingsAct target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsAct_ViewBinding(final SettingsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent, so a missing view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.admin, "field 'admin' and method 'onViewClicked'");
    target.admin = Utils.castView(view, R.id.admin, "field 'admin'", LinearLayout.class);
    view7f090063 = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // on; the target can tell the eleven sources apart only from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adminline is bound as a plain View, with no cast and no listener.
    target.adminline = Utils.findRequiredView(source, R.id.adminline, "field 'adminline'");
    target.admintext = Utils.findRequiredViewAsType(source, R.id.admintext, "field 'admintext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Securitytext = Utils.findRequiredViewAsType(source, R.id.Securitytext, "field 'Securitytext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Security, "field 'Security' and method 'onViewClicked'");
    target.Security = Utils.castView(view, R.id.Security, "field 'Security'", LinearLayout.class);
    view7f090019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no target field; only the listener is wired, and the view is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.llSetLanguage, "method 'onViewClicked'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScore, "method 'onViewClicked'");
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onViewClicked'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onViewClicked'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus, "method 'onViewClicked'");
    view7f090021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearcache, "method 'onViewClicked'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsAct target = this.target;
    // A second call throws here instead of failing on the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call trips the guard even if a step below throws.
    this.target = null;

    // Only the six fields assigned in the constructor are reset.
    target.admin = null;
    target.adminline = null;
    target.admintext = null;
    target.logout = null;
    target.Securitytext = null;
    target.Security = null;

    // Removing each listener detaches the anonymous listener, which holds the target activity,
    // before the view reference is dropped.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090019.setOnClickListener(null);
    view7f090019 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090021.setOnClickListener(null);
    view7f090021 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
