/*
 * Wires a NewMatchFishAct to its layout. The constructor finds nine required views under a source
 * view and stores them in the activity's fields. It also gives ivPicBack a debouncing listener
 * that forwards taps to the activity's OnClick. unbind clears those fields, removes that listener,
 * and throws IllegalStateException if called a second time.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.ShapeRelView;

public class NewMatchFishAct_ViewBinding implements Unbinder {
  private NewMatchFishAct target;

  /**
   * Keeps ivPicBack only so unbind can remove its listener.
   */
  private View view7f090270;

  public NewMatchFishAct_ViewBinding(NewMatchFishAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMatchFishAct_ViewBinding(final NewMatchFishAct target, View source) {
    this.target = target;

    View view;
    target.ivPicOne = Utils.findRequiredViewAsType(source, R.id.ivPicOne, "field 'ivPicOne'", SimpleDraweeView.class);
    // Looked up uncast first so the same view can be stored both here and in the activity's
    // ivPicBack field.
    view = Utils.findRequiredView(source, R.id.ivPicBack, "field 'ivPicBack' and method 'OnClick'");
    target.ivPicBack = Utils.castView(view, R.id.ivPicBack, "field 'ivPicBack'", ImageView.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.topRel = Utils.findRequiredViewAsType(source, R.id.topRel, "field 'topRel'", RelativeLayout.class);
    target.fishNameTv = Utils.findRequiredViewAsType(source, R.id.fishNameTv, "field 'fishNameTv'", TextView.class);
    target.shape2 = Utils.findRequiredViewAsType(source, R.id.shape_2, "field 'shape2'", ShapeRelView.class);
    target.ivFish = Utils.findRequiredViewAsType(source, R.id.ivFish, "field 'ivFish'", SimpleDraweeView.class);
    target.botRel = Utils.findRequiredViewAsType(source, R.id.botRel, "field 'botRel'", RelativeLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    target.matchLin = Utils.findRequiredViewAsType(source, R.id.matchLin, "field 'matchLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMatchFishAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicOne = null;
    target.ivPicBack = null;
    target.topRel = null;
    target.fishNameTv = null;
    target.shape2 = null;
    target.ivFish = null;
    target.botRel = null;
    target.ivResult = null;
    target.matchLin = null;

    // Dropping the listener ends the view's reference to the activity.
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
  }
}
