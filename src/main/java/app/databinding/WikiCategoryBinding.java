/*
 * Abstract base for a layout wrapping a single WikiCategoryInnerBinding, stored as inner. Static
 * helpers inflate R.layout.q1 through ViewDataBinding.r and cast the result to this type.
 * WikiCategoryHolderBinding is the subclass that supplies inner from its bindings array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WikiCategoryBinding extends ViewDataBinding {
  public final WikiCategoryInnerBinding inner;

  public WikiCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WikiCategoryInnerBinding inner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inner = inner;
  }

  public static WikiCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The default component's result is discarded, so null is what reaches the four-argument
    // overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static WikiCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (WikiCategoryBinding) ViewDataBinding.r(inflater, R.layout.q1, parent, attachToParent, bindingComponent);
  }
}
