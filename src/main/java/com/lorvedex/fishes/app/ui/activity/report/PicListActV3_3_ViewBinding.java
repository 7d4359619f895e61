/*
 * Binds the activity's ten view fields to the views with matching IDs. The views are looked up
 * either in the window's decor view or in a given root view. unbind clears all ten fields and
 * drops the activity reference, so a second call throws.
 */
package com.lorvedex.fishes.app.ui.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.PhotoViewPager;

public class PicListActV3_3_ViewBinding implements Unbinder {
  private PicListActV3_3 target;

  @UiThread
  public PicListActV3_3_ViewBinding(PicListActV3_3 target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicListActV3_3_ViewBinding(PicListActV3_3 target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has a different type;
    // the quoted field name appears in that error.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.rootRel, "field 'rootRel'", RelativeLayout.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vpImages, "field 'vpImages'", PhotoViewPager.class);
    target.tvImagesIndex = Utils.findRequiredViewAsType(source, R.id.tvImagesIndex, "field 'tvImagesIndex'", TextView.class);
    target.ivPicDel = Utils.findRequiredViewAsType(source, R.id.ivPicDel, "field 'ivPicDel'", ImageView.class);
    target.ivPicBack = Utils.findRequiredViewAsType(source, R.id.ivPicBack, "field 'ivPicBack'", ImageView.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tvImageDesc, "field 'tvImageDesc'", TextView.class);
    target.coverTv = Utils.findRequiredViewAsType(source, R.id.coverTv, "field 'coverTv'", TextView.class);
    target.setCoverLin = Utils.findRequiredViewAsType(source, R.id.setCoverLin, "field 'setCoverLin'", LinearLayout.class);
    target.linImageDesc = Utils.findRequiredViewAsType(source, R.id.linImageDesc, "field 'linImageDesc'", LinearLayout.class);
    target.tvShowDesc = Utils.findRequiredViewAsType(source, R.id.tvShowDesc, "field 'tvShowDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicListActV3_3 target = this.target;
    // The target is cleared first, so each binding can be unbound only once; a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.rootRel = null;
    target.vpImages = null;
    target.tvImagesIndex = null;
    target.ivPicDel = null;
    target.ivPicBack = null;
    target.tvImageDesc = null;
    target.coverTv = null;
    target.setCoverLin = null;
    target.linImageDesc = null;
    target.tvShowDesc = null;
  }
}
