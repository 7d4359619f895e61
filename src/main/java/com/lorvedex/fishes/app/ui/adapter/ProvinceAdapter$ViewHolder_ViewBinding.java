/*
 * Looks up the province row's container, name label and arrow icon in the inflated view and stores
 * them in the holder's fields. Unbind later nulls those fields and detaches the holder.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class ProvinceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.ViewHolder target;

  public ProvinceAdapter$ViewHolder_ViewBinding(ProvinceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.layProvince = Utils.findRequiredViewAsType(source, R.id.layProvince, "field 'layProvince'", LinearLayout.class);
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tvProvinceName, "field 'tvProvinceName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layProvince = null;
    target.tvProvinceName = null;
    target.ivRight = null;
  }
}
