/*
 * Binds the header holder's selected-region text view from the inflated row and clears it again on
 * unbind. Unbind works once: a second call finds the target already nulled and throws.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class CityAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.TopViewHolder target;

  public CityAdapter$TopViewHolder_ViewBinding(CityAdapter.TopViewHolder target, View source) {
    this.target = target;

    target.tvSelectedCity = Utils.findRequiredViewAsType(source, R.id.tvSelectedCity, "field 'tvSelectedCity'", TextView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.TopViewHolder target = this.target;
    // The target reference is the only record of whether binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedCity = null;
  }
}
