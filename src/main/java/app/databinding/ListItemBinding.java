/*
 * Holds one ImageView and one TextView and offers static inflate helpers for layout R.layout.e1.
 * The three-argument inflate calls DataBindingUtil.getDefaultComponent() and delegates to the
 * four-argument form with a null component, which passes everything to ViewDataBinding.r(...) and
 * casts the result to ListItemBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView iconImage;

  public final TextView labelText;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /**
   * The call on androidx.databinding.DataBindingUtil runs first. This form then always passes null as the binding component.
   */
  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // ItemRowBinding, a subclass, passes this cast; any object that is not a ListItemBinding makes
    // this line throw ClassCastException.
    return (ListItemBinding) androidx.databinding.ViewDataBinding.r(inflater, R.layout.e1, root, attachToRoot, bindingComponent);
  }
}
