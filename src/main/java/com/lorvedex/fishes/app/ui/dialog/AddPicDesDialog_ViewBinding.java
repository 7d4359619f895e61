/*
 * ButterKnife binding that fills the three package-visible view fields of AddPicDesDialog by id
 * from a source view, and clears them again on unbind. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is missing or the view has another type.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AddPicDesDialog_ViewBinding implements Unbinder {
  private AddPicDesDialog target;

  public AddPicDesDialog_ViewBinding(AddPicDesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPicDesDialog_ViewBinding(AddPicDesDialog target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    target.etDone = Utils.findRequiredViewAsType(source, R.id.etDone, "field 'etDone'", Button.class);
    target.etLin = Utils.findRequiredViewAsType(source, R.id.etLin, "field 'etLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddPicDesDialog target = this.target;
    // Guards against a second unbind, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.etDone = null;
    target.etLin = null;
  }
}
