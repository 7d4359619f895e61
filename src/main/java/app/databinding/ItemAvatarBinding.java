/*
 * Abstract base for an item layout with a ShapeableImageView avatar, a TextView title and an
 * ImageView icon; AvatarItemBinding fills them from slots 1, 3 and 2 of its bindings array. Static
 * helpers inflate R.layout.Q0 through ViewDataBinding.r and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  public final ShapeableImageView avatar;

  public final TextView title;

  public final ImageView icon;

  public ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView title, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
    this.icon = icon;
  }

  /**
   * Convenience overload: runs DataBindingUtil.getDefaultComponent() first, then inflates with a null binding component.
   */
  public static ItemAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ItemAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // bindingComponent goes to r untouched; the cast throws ClassCastException if r returns a
    // binding of another class.
    return (ItemAvatarBinding) ViewDataBinding.r(inflater, R.layout.Q0, parent, attachToParent, bindingComponent);
  }
}
