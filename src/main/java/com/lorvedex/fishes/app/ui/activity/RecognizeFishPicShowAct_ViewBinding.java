/*
 * Binds the activity's views by id and routes clicks on back, share and edit to its onViewClicked;
 * unbind undoes all of it. It has to run after the layout is set, because every lookup is required
 * and throws if its view is missing. The three clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class RecognizeFishPicShowAct_ViewBinding implements Unbinder {
  private RecognizeFishPicShowAct target;

  private View view2131296411;

  private View view2131297455;

  private View view2131296637;

  public RecognizeFishPicShowAct_ViewBinding(RecognizeFishPicShowAct target) {
    // With no explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecognizeFishPicShowAct_ViewBinding(final RecognizeFishPicShowAct target, View source) {
    this.target = target;

    View view;
    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
    target.fishshow = Utils.findRequiredViewAsType(source, R.id.fishshow, "field 'fishshow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296411 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back or edit acts only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    target.fishSpecies = Utils.findRequiredViewAsType(source, R.id.fishSpecies, "field 'fishSpecies'", LinearLayout.class);
    target.fishlistlayout = Utils.findRequiredViewAsType(source, R.id.fishlistlayout, "field 'fishlistlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fishname = Utils.findRequiredViewAsType(source, R.id.fishname, "field 'fishname'", TextView.class);
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", TextView.class);
  }

  @Override
  public void unbind() {
    RecognizeFishPicShowAct target = this.target;
    // Unbinding twice throws. Clearing target first marks this binding as already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishList = null;
    target.fishshow = null;
    target.back = null;
    target.share = null;
    target.itemname = null;
    target.fishSpecies = null;
    target.fishlistlayout = null;
    target.edit = null;
    target.fishname = null;
    target.title_left = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
