/*
 * ButterKnife binding for FishTopHoler. The constructor looks up each bound id in the source view
 * and assigns the view to the matching field. unbind clears those fields and drops the target.
 */
package com.lorvedex.fishes.app.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.LoopImageView;

public class FishTopHoler_ViewBinding implements Unbinder {
  private FishTopHoler target;

  public FishTopHoler_ViewBinding(FishTopHoler target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.ivpg = Utils.findRequiredViewAsType(source, R.id.ivpg, "field 'ivpg'", SimpleDraweeView.class);
    target.tvUploadName = Utils.findRequiredViewAsType(source, R.id.tvUploadName, "field 'tvUploadName'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.rlFishBG = Utils.findRequiredViewAsType(source, R.id.rlFishBG, "field 'rlFishBG'", RelativeLayout.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vpImages, "field 'vpImages'", LoopImageView.class);
    target.figureNum = Utils.findRequiredViewAsType(source, R.id.figureNum, "field 'figureNum'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FishTopHoler target = this.target;
    // Calling unbind a second time throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivpg = null;
    target.tvUploadName = null;
    target.tvGold = null;
    target.rlFishBG = null;
    target.vpImages = null;
    target.figureNum = null;
    target.llImages = null;
  }
}
