/*
 * Abstract base for a layout carrying two WikiCategoryInnerBinding instances, first and second.
 * Static helpers inflate R.layout.r1 through ViewDataBinding.r and cast the result to this type.
 * The three-argument inflate calls DataBindingUtil.getDefaultComponent(), discards its result and
 * delegates with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DualInnerBinding extends ViewDataBinding {
  public final WikiCategoryInnerBinding first;

  public final WikiCategoryInnerBinding second;

  public DualInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WikiCategoryInnerBinding first, WikiCategoryInnerBinding second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
  }

  public static DualInnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static DualInnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // The cast throws ClassCastException if r returns a binding of another class for this layout.
    return (DualInnerBinding) ViewDataBinding.r(inflater, R.layout.r1, parent, attachToParent, bindingComponent);
  }
}
