/*
 * Connects AboutActivity's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor looks up each id in the source view, which by default is the window's
 * decor view. It stores the result in the activity field and, for clickable ids, sets a
 * DebouncingOnClickListener that forwards to target.onClick. It also keeps its own reference to
 * each clickable view, so unbind() can detach the listeners later. unbind() can succeed only once:
 * it clears the target first, and a second call throws.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null means the bindings have already been
   * cleared.
   */
  private AboutActivity target;

  private View viewTvVersionInfo;

  private View viewLayMyFeature;

  private View viewLayThanks;

  private View viewLayVersion;

  private View viewLayHomePage;

  private View viewMoreapp;

  private View viewPrivacypolicy;

  private View viewAgreement;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the whole decor view, so this constructor only works after the activity's content view
    // is set; otherwise findRequiredView cannot find the ids and fails.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvVersionInfo, "field 'tvVersionInfo' and method 'onClick'");
    target.tvVersionInfo = Utils.castView(view, R.id.tvVersionInfo, "field 'tvVersionInfo'", TextView.class);
    viewTvVersionInfo = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, before anything reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layGoScore and lorvedexTv only get a field and no listener, so unbind() only needs to null
    // them.
    target.layGoScore = Utils.findRequiredViewAsType(source, R.id.layGoScore, "field 'layGoScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layMyFeature, "field 'layMyFeature' and method 'onClick'");
    target.layMyFeature = Utils.castView(view, R.id.layMyFeature, "field 'layMyFeature'", LinearLayout.class);
    viewLayMyFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layThanks, "field 'layThanks' and method 'onClick'");
    target.layThanks = Utils.castView(view, R.id.layThanks, "field 'layThanks'", LinearLayout.class);
    viewLayThanks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layVersion, "field 'layVersion' and method 'onClick'");
    target.layVersion = Utils.castView(view, R.id.layVersion, "field 'layVersion'", LinearLayout.class);
    viewLayVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layHomePage, "field 'layHomePage' and method 'onClick'");
    target.layHomePage = Utils.castView(view, R.id.layHomePage, "field 'layHomePage'", LinearLayout.class);
    viewLayHomePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreapp, "field 'moreapp' and method 'onClick'");
    target.moreapp = Utils.castView(view, R.id.moreapp, "field 'moreapp'", LinearLayout.class);
    viewMoreapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lorvedexTv = Utils.findRequiredViewAsType(source, R.id.lorvedexTv, "field 'lorvedexTv'", ImageView.class);
    // privacypolicy and agreement have no field in the activity, so they get only a listener, and
    // the view is kept here just so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.privacypolicy, "method 'onClick'");
    viewPrivacypolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be nulled first, which makes any later
    // call hit the guard below.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionInfo = null;
    target.layGoScore = null;
    target.layMyFeature = null;
    target.layThanks = null;
    target.layVersion = null;
    target.layHomePage = null;
    target.moreapp = null;
    target.lorvedexTv = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    viewTvVersionInfo.setOnClickListener(null);
    viewTvVersionInfo = null;
    viewLayMyFeature.setOnClickListener(null);
    viewLayMyFeature = null;
    viewLayThanks.setOnClickListener(null);
    viewLayThanks = null;
    viewLayVersion.setOnClickListener(null);
    viewLayVersion = null;
    viewLayHomePage.setOnClickListener(null);
    viewLayHomePage = null;
    viewMoreapp.setOnClickListener(null);
    viewMoreapp = null;
    viewPrivacypolicy.setOnClickListener(null);
    viewPrivacypolicy = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
