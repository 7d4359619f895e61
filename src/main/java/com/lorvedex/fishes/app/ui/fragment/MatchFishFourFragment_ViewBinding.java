/*
 * Binds four views of MatchFishFourFragment's layout to its fields by id, and clears them on
 * unbind. A missing id, or a view of another type, makes the constructor fail. There are no
 * listeners to remove.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class MatchFishFourFragment_ViewBinding implements Unbinder {
  private MatchFishFourFragment target;

  public MatchFishFourFragment_ViewBinding(MatchFishFourFragment target, View source) {
    this.target = target;

    // The view with id imageView must be a SimpleDraweeView; any other type fails with an error
    // naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.fishName = Utils.findRequiredViewAsType(source, R.id.fishName, "field 'fishName'", TextView.class);
    target.cameraIv = Utils.findRequiredViewAsType(source, R.id.cameraIv, "field 'cameraIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchFishFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above.
    this.target = null;

    target.imageView = null;
    target.bg = null;
    target.fishName = null;
    target.cameraIv = null;
  }
}
