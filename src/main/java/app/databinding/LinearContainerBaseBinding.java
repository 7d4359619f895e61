package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of LinearContainerBinding: a layout whose only view is its root LinearLayout.
 */
abstract public class LinearContainerBaseBinding extends ViewDataBinding {
  public LinearContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
