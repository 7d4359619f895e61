/*
 * Assigns CatchesRefreshHeader's ivBackground and ivIcon fields from views found by id under a
 * source view, and clears them again in unbind; ButterKnife.bind locates this class by its
 * _ViewBinding name suffix.
 */
package com.lorvedex.fishes.app.ui.view.pullToRefresh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class CatchesRefreshHeader_ViewBinding implements Unbinder {
  private CatchesRefreshHeader target;

  public CatchesRefreshHeader_ViewBinding(CatchesRefreshHeader target) {
    // With one argument, the header itself is the view tree searched for the ids.
    this(target, target);
  }

  public CatchesRefreshHeader_ViewBinding(CatchesRefreshHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatchesRefreshHeader target = this.target;
    // Unbinding is allowed once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivIcon = null;
  }
}
