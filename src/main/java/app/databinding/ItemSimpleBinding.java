/*
 * Holds two ImageViews and a TextView that LoginScreenBinding fills; the constructor forwards
 * component, root and field count to ViewDataBinding before storing the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemSimpleBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView iconImage;

  public final TextView labelText;

  public final ImageView arrowImage;

  public ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.arrowImage = arrowImage;
  }
}
