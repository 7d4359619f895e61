/*
 * Finds the header holder's selected-city text view in the inflated row and stores it on the
 * holder; unbind clears it again.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class ProvinceAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.TopViewHolder target;

  public ProvinceAdapter$TopViewHolder_ViewBinding(ProvinceAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView.
    target.tvSelectedCity = Utils.findRequiredViewAsType(source, R.id.tvSelectedCity, "field 'tvSelectedCity'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.TopViewHolder target = this.target;
    // A second unbind fails because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedCity = null;
  }
}
