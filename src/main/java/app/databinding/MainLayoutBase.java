/*
 * Stores a FrameLayout, a ConstraintLayout, a TextView, a LinearLayout and the nested toolbar
 * binding after passing the component, root and local field count to ViewDataBinding. MainBinding
 * fills these from its slots and forwards its lifecycle owner, executions and invalidations to
 * toolbarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBase extends ViewDataBinding {

    public MainLayoutBase(Object bindingComponent, View root, int localFieldCount,
                          FrameLayout containerView,ConstraintLayout rootLayout,
                          TextView titleView, LinearLayout actionsLayout,
                          LinearConstraintBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.actionsLayout = actionsLayout;
        this.toolbarBinding = toolbarBinding;
    }

    public final FrameLayout containerView;
    /**
     * Not the layout's root view; MainBinding keeps the root apart, in rootLayout4.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final LinearLayout actionsLayout;
    public final LinearConstraintBinding toolbarBinding;

}
