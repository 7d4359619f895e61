/*
 * Binds the views of CropPictureActivity's layout to the activity's fields and routes clicks on
 * nine of those views to the activity's single onViewClicked method. The constructor looks up each
 * view by id in the source view, which is the window's decor view when only the activity is given,
 * and assigns the typed reference to the matching activity field. For each clickable view it also
 * keeps the plain View in a private field, so unbind can later remove that view's listener. Call
 * unbind once, when the bindings are no longer needed; a second call throws.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.ShowAndCropImageView;

public class CropPictureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which is what makes a second
   * unbind throw.
   */
  private CropPictureActivity target;

  /**
   * This and the other eight View fields below keep each clickable view, so unbind can remove its
   * listener after the activity's typed fields have been nulled.
   */
  private View collectedImagesView;

  private View speekView;

  private View cancleView;

  private View okView;

  private View cameraView;

  private View reselectView;

  private View retryView;

  private View editView;

  private View shareView;

  /**
   * Looks views up in the decor view, so it must run after the activity's layout is installed, or
   * the required lookups will fail.
   */
  public CropPictureActivity_ViewBinding(CropPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropPictureActivity_ViewBinding(final CropPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type. A layout change therefore fails at bind time rather than later as a null
    // field.
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", ShowAndCropImageView.class);
    target.picviewlayout = Utils.findRequiredViewAsType(source, R.id.picviewlayout, "field 'picviewlayout'", FrameLayout.class);
    target.showfish = Utils.findRequiredViewAsType(source, R.id.showfish, "field 'showfish'", LinearLayout.class);
    target.showuplayout = Utils.findRequiredViewAsType(source, R.id.showuplayout, "field 'showuplayout'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    // Clickable views are found once as a plain View, cast for the activity field and kept for
    // unbind. The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.collected_images, "field 'collected_images' and method 'onViewClicked'");
    target.collected_images = Utils.castView(view, R.id.collected_images, "field 'collected_images'", ImageView.class);
    collectedImagesView = view;
    // All nine listeners forward to the same onViewClicked, which must tell the views apart by id.
    // The debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smallpic = Utils.findRequiredViewAsType(source, R.id.smallpic, "field 'smallpic'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.speek, "field 'speek' and method 'onViewClicked'");
    target.speek = Utils.castView(view, R.id.speek, "field 'speek'", SimpleDraweeView.class);
    speekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", ImageView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onViewClicked'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // upimage, shareimg and sharetext are bound for display only and get no click listener.
    target.upimage = Utils.findRequiredViewAsType(source, R.id.upimage, "field 'upimage'", ImageView.class);
    target.shareimg = Utils.findRequiredViewAsType(source, R.id.shareimg, "field 'shareimg'", ImageView.class);
    target.sharetext = Utils.findRequiredViewAsType(source, R.id.sharetext, "field 'sharetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reselect, "field 'reselect' and method 'onViewClicked'");
    target.reselect = Utils.castView(view, R.id.reselect, "field 'reselect'", TextView.class);
    reselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadtext = Utils.findRequiredViewAsType(source, R.id.loadtext, "field 'loadtext'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fishname = Utils.findRequiredViewAsType(source, R.id.fishname, "field 'fishname'", TextView.class);
    target.fishnamepy = Utils.findRequiredViewAsType(source, R.id.fishnamepy, "field 'fishnamepy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    // share is a FrameLayout container, so a tap anywhere inside it reaches onViewClicked.
    target.share = Utils.castView(view, R.id.share, "field 'share'", FrameLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the activity to a local and clears the field first, so a repeat call sees null and
    // throws instead of touching the views twice.
    CropPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity can no longer reach any view through these fields. Reading them
    // afterwards yields null.
    target.test = null;
    target.picviewlayout = null;
    target.showfish = null;
    target.showuplayout = null;
    target.rvImages = null;
    target.collected_images = null;
    target.smallpic = null;
    target.speek = null;
    target.cancle = null;
    target.ok = null;
    target.camera = null;
    target.upimage = null;
    target.shareimg = null;
    target.sharetext = null;
    target.reselect = null;
    target.retry = null;
    target.loadtext = null;
    target.Tips = null;
    target.edit = null;
    target.fishname = null;
    target.fishnamepy = null;
    target.share = null;

    // Listeners are cleared through the saved View fields because the typed activity fields were
    // nulled just above. Each anonymous listener refers to the activity, so leaving it set would
    // keep the activity reachable from the view.
    collectedImagesView.setOnClickListener(null);
    collectedImagesView = null;
    speekView.setOnClickListener(null);
    speekView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    okView.setOnClickListener(null);
    okView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    reselectView.setOnClickListener(null);
    reselectView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
