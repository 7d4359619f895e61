/*
 * Looks up the three views of a region row and stores them on the holder, then nulls them again on
 * unbind.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class CityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.ViewHolder target;

  public CityAdapter$ViewHolder_ViewBinding(CityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layProvince = Utils.findRequiredViewAsType(source, R.id.layProvince, "field 'layProvince'", LinearLayout.class);
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tvProvinceName, "field 'tvProvinceName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.ViewHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so a repeated unbind throws
    // instead of writing to a holder that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layProvince = null;
    target.tvProvinceName = null;
    target.ivRight = null;
  }
}
