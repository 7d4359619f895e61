/*
 * Finds PicturesFragment's image view and video player by id in the source view and assigns them
 * to its fields. unbind nulls both and can run only once per binding, throwing
 * IllegalStateException on a repeat.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PicturesFragment_ViewBinding implements Unbinder {
  private PicturesFragment target;

  @UiThread
  public PicturesFragment_ViewBinding(PicturesFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, with the field name in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.videoJcv = Utils.findRequiredViewAsType(source, R.id.videoJcv, "field 'videoJcv'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    PicturesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.videoJcv = null;
  }
}
