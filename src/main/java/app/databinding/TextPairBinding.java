/*
 * Abstract holder for a layout with two text views, a divider, a ConstraintLayout and an image.
 * Each is stored as passed to the constructor after the first three arguments go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    /**
     * This field is typed only as View, so any view class can fill it.
     */
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    public TextPairBinding(Object component, View root, int localFieldCount, TextView firstText, TextView secondText, View divider, ConstraintLayout rootLayout, ImageView imageView) {
        super(component, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
