/*
 * Connects RecognizeActivity to its layout. The constructor looks up views by id, assigns ivImage,
 * tvName and rvImages to the activity, and routes clicks on ivImage, tvName and rlBack to
 * onViewClicked. The clicked views are kept in fields so unbind can remove their listeners and
 * drop every reference, after which a second unbind throws.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class RecognizeActivity_ViewBinding implements Unbinder {
  private RecognizeActivity target;

  private View ivImageClick;

  private View tvNameClick;

  private View rlBackClick;

  public RecognizeActivity_ViewBinding(RecognizeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RecognizeActivity_ViewBinding(final RecognizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    ivImageClick = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    // rlBack has no field on the activity, only a click handler, so just its view is kept to clear
    // the listener later.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecognizeActivity target = this.target;
    // target is cleared on the first call, so this guard makes a repeated unbind fail instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.rvImages = null;

    ivImageClick.setOnClickListener(null);
    ivImageClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
