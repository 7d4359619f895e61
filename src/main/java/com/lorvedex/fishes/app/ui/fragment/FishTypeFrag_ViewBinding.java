package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FishTypeFrag_ViewBinding implements Unbinder {
  private FishTypeFrag target;

  public FishTypeFrag_ViewBinding(FishTypeFrag target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no baikeRel or it is not a RelativeLayout.
    target.baikeRel = Utils.findRequiredViewAsType(source, R.id.baikeRel, "field 'baikeRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FishTypeFrag target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baikeRel = null;
  }
}
