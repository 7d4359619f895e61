/*
 * Holds an icon ImageView and a label TextView, each set once in the constructor after the
 * superclass receives component, root and localFieldCount; IconLabelBinding fills them from
 * content slots 1 and 2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class IconLabelItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public IconLabelItemBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView icon,
            TextView label
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.icon = icon;
        this.label = label;
    }
}
