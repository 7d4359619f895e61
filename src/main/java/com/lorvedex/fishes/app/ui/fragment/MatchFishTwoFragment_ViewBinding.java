/*
 * Connects the five view fields of MatchFishTwoFragment to views found by id in a source view, and
 * nulls them again on unbind. The constructor runs on the UI thread. unbind clears its target
 * first, so a second unbind throws IllegalStateException.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class MatchFishTwoFragment_ViewBinding implements Unbinder {
  private MatchFishTwoFragment target;

  @UiThread
  public MatchFishTwoFragment_ViewBinding(MatchFishTwoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.fishCode = Utils.findRequiredViewAsType(source, R.id.fishCode, "field 'fishCode'", ImageView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchFishTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.userName = null;
    target.textCount = null;
    target.fishCode = null;
    target.rel = null;
  }
}
