/*
 * Wires the views of the personal-info editing screen into EditPersonalAct and routes clicks from
 * nine views to its single onViewClicked handler. The constructor looks up every view in the given
 * source tree, stores eleven of them in the activity's fields, and keeps its own references to the
 * nine clickable ones so unbind can detach their listeners later. The lookups use ButterKnife's
 * required variants, so a missing id or a view of the wrong type fails during construction instead
 * of leaving a null field. unbind may run once: it nulls the activity's fields and this object's
 * references.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class EditPersonalAct_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private EditPersonalAct target;

  /**
   * Clickable views are held here as well because several of them (rlBack, rlAvator, llId and
   * others) have no activity field, and unbind still needs a handle to clear their listeners.
   */
  private View tvGenderView;
  private View tvMobileView;
  private View rlBackView;
  private View rlAvatorView;
  private View tvChangeAvatorView;
  private View tvFinishView;
  private View llIdView;
  private View llCityView;
  private View llAddressView;

  public EditPersonalAct_ViewBinding(EditPersonalAct target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalAct_ViewBinding(final EditPersonalAct target, View source) {
    this.target = target;

    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.ivAvator, "field 'ivAvator'", SimpleDraweeView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.tvUserno = Utils.findRequiredViewAsType(source, R.id.tvUserno, "field 'tvUserno'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    // tvGender is both a field and a click source, so it is fetched once as a plain View, cast for
    // the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tvGender, "field 'tvGender'", TextView.class);
    tvGenderView = view;
    // Each clickable view forwards to the same onViewClicked, which has to tell them apart by the
    // View it receives; the debouncing listener drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.ivGoGender = Utils.findRequiredViewAsType(source, R.id.ivGoGender, "field 'ivGoGender'", ImageView.class);
    target.layGender = Utils.findRequiredViewAsType(source, R.id.layGender, "field 'layGender'", LinearLayout.class);
    // From here on the views only need a click listener, so they are located and kept here but
    // never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAvator, "method 'onViewClicked'");
    rlAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeAvator, "method 'onViewClicked'");
    tvChangeAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llId, "method 'onViewClicked'");
    llIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvator = null;
    target.ivVip = null;
    target.etNickname = null;
    target.tvUserno = null;
    target.tvCity = null;
    target.etSign = null;
    target.tvGender = null;
    target.tvMobile = null;
    target.etEmail = null;
    target.ivGoGender = null;
    target.layGender = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAvatorView.setOnClickListener(null);
    rlAvatorView = null;
    tvChangeAvatorView.setOnClickListener(null);
    tvChangeAvatorView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llIdView.setOnClickListener(null);
    llIdView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
