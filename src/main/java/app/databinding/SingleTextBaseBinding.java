/*
 * Holds a final reference to a layout's single label, passed in by a subclass that resolves it
 * from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class SingleTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
