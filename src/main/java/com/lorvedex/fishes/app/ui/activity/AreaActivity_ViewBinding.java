/*
 * Binds AreaActivity's view fields and click handlers to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each view, failing if a required view is missing or has the wrong type. The back button
 * and side bar views are kept so that unbind can remove the click listeners, which forward taps to
 * target.onClick.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.EditTextAutoClear;
import com.lorvedex.fishes.app.ui.view.SideBar;

public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private AreaActivity target;

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View viewBack;

  private View viewSideBar;

  public AreaActivity_ViewBinding(AreaActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    target.laySearchTipMid = Utils.findRequiredViewAsType(source, R.id.laySearchTipMid, "field 'laySearchTipMid'", LinearLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", RelativeLayout.class);
    target.laySearchTipLeft = Utils.findRequiredViewAsType(source, R.id.laySearchTipLeft, "field 'laySearchTipLeft'", LinearLayout.class);
    target.ivSearchMid = Utils.findRequiredViewAsType(source, R.id.ivSearchMid, "field 'ivSearchMid'", ImageView.class);
    target.tvSearchHintMid = Utils.findRequiredViewAsType(source, R.id.tvSearchHintMid, "field 'tvSearchHintMid'", TextView.class);
    target.ivSearchLeft = Utils.findRequiredViewAsType(source, R.id.ivSearchLeft, "field 'ivSearchLeft'", ImageView.class);
    target.tvSearchHintLeft = Utils.findRequiredViewAsType(source, R.id.tvSearchHintLeft, "field 'tvSearchHintLeft'", TextView.class);
    // Found first as a plain View so the same reference serves the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditTextAutoClear.class);
    target.selectCountryCode = Utils.findRequiredViewAsType(source, R.id.selectCountryCode, "field 'selectCountryCode'", ListView.class);
    // The side bar also gets a listener that forwards to onClick, where its id has no case.
    view = Utils.findRequiredView(source, R.id.sideBar, "field 'sideBar' and method 'onClick'");
    target.sideBar = Utils.castView(view, R.id.sideBar, "field 'sideBar'", SideBar.class);
    viewSideBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target first makes a second call throw IllegalStateException
    // instead of clearing twice.
    AreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laySearchTipMid = null;
    target.titleLay = null;
    target.laySearchTipLeft = null;
    target.ivSearchMid = null;
    target.tvSearchHintMid = null;
    target.ivSearchLeft = null;
    target.tvSearchHintLeft = null;
    target.back = null;
    target.title = null;
    target.search = null;
    target.selectCountryCode = null;
    target.sideBar = null;

    // Removing the listeners drops their references back to the activity through the anonymous
    // classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSideBar.setOnClickListener(null);
    viewSideBar = null;
  }
}
