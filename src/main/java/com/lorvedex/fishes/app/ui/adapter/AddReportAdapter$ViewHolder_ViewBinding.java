/*
 * Fills the holder's name text and check-mark image from the item view when constructed, and
 * clears both on unbind. A missing view fails at construction through findRequiredViewAsType.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AddReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddReportAdapter.ViewHolder target;

  public AddReportAdapter$ViewHolder_ViewBinding(AddReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.ivCheckMark, "field 'ivCheckMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddReportAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheckMark = null;
  }
}
