/*
 * Binds CropPictureFragment's image view and edit label, and routes clicks on five views (edit,
 * ok, cancle, camera and reselect) to onViewClicked through DebouncingOnClickListener. Each
 * clicked view is also kept here so unbind can detach its listener.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.ShowAndCropImageView;

public class CropPictureFragment_ViewBinding implements Unbinder {
  private CropPictureFragment target;

  private View editView;
  private View okView;
  private View cancleView;
  private View cameraView;
  private View reselectView;

  public CropPictureFragment_ViewBinding(final CropPictureFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view for this id makes findRequiredViewAsType throw during
    // binding.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ShowAndCropImageView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ok, cancle, camera and reselect views only get click listeners; the fragment has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onViewClicked'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reselect, "method 'onViewClicked'");
    reselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropPictureFragment target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.edit = null;

    // All five listeners are removed and the references dropped, so the views stop calling into
    // the fragment.
    editView.setOnClickListener(null);
    editView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    reselectView.setOnClickListener(null);
    reselectView = null;
  }
}
