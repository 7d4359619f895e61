/*
 * Stores a FrameLayout and the nested toolbar binding after passing the component, root and local
 * field count to ViewDataBinding. There is no inflate method, so a subclass supplies both.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBase extends ViewDataBinding {

    public ToolbarContainerBase(Object bindingComponent, View root, int localFieldCount,
                                FrameLayout containerView, LinearConstraintBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
        this.toolbarBinding = toolbarBinding;
    }

    public final FrameLayout containerView;
    public final LinearConstraintBinding toolbarBinding;

}
