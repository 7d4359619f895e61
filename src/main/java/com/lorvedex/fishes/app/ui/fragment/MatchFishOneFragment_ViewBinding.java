/*
 * Looks up the seven views that MatchFishOneFragment uses by id in the inflated layout, checks
 * that each has the expected type, and stores it in the matching fragment field; unbind sets all
 * seven back to null. Every lookup is required, so the constructor fails at the first id that is
 * missing or holds a view of another type. Only fields are assigned, so there are no listeners to
 * detach.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class MatchFishOneFragment_ViewBinding implements Unbinder {
  private MatchFishOneFragment target;

  public MatchFishOneFragment_ViewBinding(MatchFishOneFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.fishName = Utils.findRequiredViewAsType(source, R.id.fishName, "field 'fishName'", TextView.class);
    target.fishCode = Utils.findRequiredViewAsType(source, R.id.fishCode, "field 'fishCode'", ImageView.class);
    target.fishTime = Utils.findRequiredViewAsType(source, R.id.fishTime, "field 'fishTime'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.allLay = Utils.findRequiredViewAsType(source, R.id.allLay, "field 'allLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchFishOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.imageView = null;
    target.bg = null;
    target.fishName = null;
    target.fishCode = null;
    target.fishTime = null;
    target.userName = null;
    target.allLay = null;
  }
}
