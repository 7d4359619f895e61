/*
 * Keeps final references to six TextViews and an included toolbar binding for a list-style layout.
 * The constructor stores each argument and passes bindingComponent, root and localFieldCount to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {
    public final TextView captionText;

    public final TextView footerText;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView subtitleText;

    public final LinearConstraintBinding toolbarBinding;

    public final TextView valueText;

    /**
     * The six TextView parameters share one type, so their order at the call site alone decides
     * which view each field names.
     */
    public BaseListBinding(Object bindingComponent, View root, int localFieldCount, TextView captionText, TextView footerText, TextView hintText, TextView labelText, TextView subtitleText, LinearConstraintBinding toolbarBinding, TextView valueText) {
        super(bindingComponent, root, localFieldCount);

        this.captionText = captionText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.toolbarBinding = toolbarBinding;
        this.valueText = valueText;
    }
}
