/*
 * Binds CropFragment's four views and sends clicks on the back, repick and confirm views to
 * onViewClicked through DebouncingOnClickListener. The three clicked views are kept in their own
 * fields, so unbind can remove their listeners after clearing the target's fields.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;
import com.yalantis.ucrop.view.DrawCropImageView;

public class CropFragment_ViewBinding implements Unbinder {
  private CropFragment target;

  private View rlBackView;
  private View repickView;
  private View confirmView;

  public CropFragment_ViewBinding(final CropFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The crop view is only bound and gets no click listener.
    target.mDrawCropImageView = Utils.findRequiredViewAsType(source, R.id.mDrawCropImageView, "field 'mDrawCropImageView'", DrawCropImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRepick, "field 'tvRepick' and method 'onViewClicked'");
    target.tvRepick = Utils.castView(view, R.id.tvRepick, "field 'tvRepick'", TextView.class);
    repickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivConfirm, "field 'ivConfirm' and method 'onViewClicked'");
    target.ivConfirm = Utils.castView(view, R.id.ivConfirm, "field 'ivConfirm'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropFragment target = this.target;
    // Because target is nulled first, a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.mDrawCropImageView = null;
    target.tvRepick = null;
    target.ivConfirm = null;

    // Listeners are detached so the views no longer call into the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    repickView.setOnClickListener(null);
    repickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
