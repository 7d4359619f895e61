/*
 * Binds the five views of MatchFishFiveFragment's layout to its fields by id, and unbind sets them
 * back to null. Every lookup is required, so a layout that lacks one of these ids, or has a
 * different view type there, fails in the constructor. No listeners are installed, so unbind only
 * needs to clear fields.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class MatchFishFiveFragment_ViewBinding implements Unbinder {
  private MatchFishFiveFragment target;

  public MatchFishFiveFragment_ViewBinding(MatchFishFiveFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.fishName = Utils.findRequiredViewAsType(source, R.id.fishName, "field 'fishName'", TextView.class);
    target.cameraIv = Utils.findRequiredViewAsType(source, R.id.cameraIv, "field 'cameraIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchFishFiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.imageView = null;
    target.bg = null;
    target.fishName = null;
    target.cameraIv = null;
    target.userName = null;
  }
}
