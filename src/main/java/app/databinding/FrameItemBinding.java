/*
 * Abstract base for an item layout holding an ImageView icon, a FrameLayout and two TextViews.
 * Static helpers inflate R.layout.R0 through ViewDataBinding.r and cast the result to this type.
 * ImageFrameBinding fills the four fields from slots 1, 3, 2 and 4 of its bindings array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final FrameLayout frame;

  public final TextView subtitle;

  public FrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, FrameLayout frame, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.frame = frame;
    this.subtitle = subtitle;
  }

  public static FrameItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() runs before delegating with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static FrameItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // Any bindingComponent is passed on, including the null from the shorter overload; the cast
    // throws ClassCastException if r returns another binding class.
    return (FrameItemBinding) ViewDataBinding.r(inflater, R.layout.R0, parent, attachToParent, bindingComponent);
  }
}
