/*
 * Holds a single FrameLayout that the constructor stores once, next to the component, root and
 * localFieldCount it hands to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FrameBinding(
            Object component,
            View root,
            int localFieldCount,
            FrameLayout container
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.container = container;
    }
}
