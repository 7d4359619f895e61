/*
 * Binds the fields of HomeFragment to views found under a source view, and sends clicks on six of
 * those views to the fragment's onViewClicked. The constructor does all lookups and listener
 * wiring at once. It keeps the six clickable views in its own fields so that unbind can detach
 * their listeners later. unbind nulls every bound field on the fragment. It then clears the
 * listeners and works only once; any later call throws.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the bound-or-cleared flag: non-null from construction until the first unbind, null
   * afterwards.
   */
  private HomeFragment target;

  /**
   * Each view-numbered field holds one clickable view, kept only so unbind can remove its listener
   * without looking it up again.
   */
  private View view2131296382;

  private View view2131296586;

  private View view2131296593;

  private View view2131296640;

  private View view2131296904;

  private View view2131296935;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source, with the quoted field
    // description in the message, so a layout without these views fails here rather than later.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.vTitleBarDivider = Utils.findRequiredView(source, R.id.vTitleBarDivider, "field 'vTitleBarDivider'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
    target.selectline = Utils.findRequiredViewAsType(source, R.id.selectline, "field 'selectline'", TextView.class);
    // For clickable views one lookup feeds the fragment field, the kept view field and the
    // listener, so all three refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.collection_tag, "field 'collection_tag' and method 'onViewClicked'");
    target.collection_tag = Utils.castView(view, R.id.collection_tag, "field 'collection_tag'", TextView.class);
    view2131296382 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, which must tell the views apart through
        // clickedView.
        target.onViewClicked(clickedView);
      }
    });
    // The observe id is bound to observenum_view, while observenum below comes from its own id and
    // gets no click handler.
    view = Utils.findRequiredView(source, R.id.observe, "field 'observenum_view' and method 'onViewClicked'");
    target.observenum_view = Utils.castView(view, R.id.observe, "field 'observenum_view'", TextView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.observenum = Utils.findRequiredViewAsType(source, R.id.observenum, "field 'observenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onViewClicked'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ImageView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userimg, "field 'userimg' and method 'onViewClicked'");
    target.userimg = Utils.castView(view, R.id.userimg, "field 'userimg'", SimpleDraweeView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind: after the first call target is null, so repeating it throws
    // instead of acting on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binder's hold on the fragment, even though the
    // remaining steps still run through the local copy.
    this.target = null;

    target.rvHome = null;
    target.vTitleBarDivider = null;
    target.label = null;
    target.selectline = null;
    target.collection_tag = null;
    target.observenum_view = null;
    target.login = null;
    target.username = null;
    target.observenum = null;
    target.settings = null;
    target.userimg = null;
    target.emptyview = null;
    target.start = null;

    // Removing each listener also removes the inner class's captured reference to the fragment, so
    // the views no longer keep it reachable.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
