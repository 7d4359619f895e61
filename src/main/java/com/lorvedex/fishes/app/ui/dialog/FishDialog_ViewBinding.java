/*
 * Binds FishDialog's fishList ListView from a view tree and clears it again in unbind; the
 * one-argument constructor searches the dialog's decor view. A second unbind throws
 * IllegalStateException because the first call nulls target.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FishDialog_ViewBinding implements Unbinder {
  private FishDialog target;

  @UiThread
  public FishDialog_ViewBinding(FishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishDialog_ViewBinding(FishDialog target, View source) {
    this.target = target;

    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishList = null;
  }
}
