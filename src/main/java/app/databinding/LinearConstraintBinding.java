/*
 * Holds final references to a LinearLayout and a ConstraintLayout. ContainerBinding fills this
 * class directly, and SearchBinding, IdentifyBinding and WebViewBinding hold an instance of it as
 * the binding of an included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearConstraintBinding extends ViewDataBinding {
  public final LinearLayout linearContainer;
  
  public final ConstraintLayout constraintRoot;
  
  public LinearConstraintBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearContainer, ConstraintLayout constraintRoot) {
    super(bindingComponent, root, localFieldCount);
    this.linearContainer = linearContainer;
    this.constraintRoot = constraintRoot;
  }
}
