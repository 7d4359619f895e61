/*
 * Binds and releases the view fields of MatchFishThreeFragment. The constructor looks up each view
 * by id in the given source view and stores it on the target, and unbind clears those fields.
 * Unbind works once per binding; a second call throws.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class MatchFishThreeFragment_ViewBinding implements Unbinder {
  private MatchFishThreeFragment target;

  @UiThread
  public MatchFishThreeFragment_ViewBinding(MatchFishThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another class, so the layout must contain all four ids with these types.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.fishName = Utils.findRequiredViewAsType(source, R.id.fishName, "field 'fishName'", TextView.class);
    target.fishCode = Utils.findRequiredViewAsType(source, R.id.fishCode, "field 'fishCode'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchFishThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.fishName = null;
    target.fishCode = null;
    target.userName = null;
  }
}
