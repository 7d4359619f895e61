/*
 * Holds the avatar image, its surrounding frame and the caption view, and creates instances
 * through two inflate overloads. The three-argument overload forwards to the four-argument one
 * with a null component, and that overload passes R.layout.S0 to r and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class AvatarItemBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView caption;

    /**
     * localFieldCount goes straight to the superclass; AvatarBinding passes 0.
     */
    public AvatarItemBinding2(
            Object component,
            View root,
            int localFieldCount,
            ShapeableImageView avatar,
            FrameLayout frame,
            TextView caption
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.avatar = avatar;
        this.frame = frame;
        this.caption = caption;
    }

    @NonNull
    public static AvatarItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    @NonNull
    public static AvatarItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The cast throws ClassCastException if r returns a non-null binding of another type for
        // R.layout.S0.
        return ((AvatarItemBinding2) androidx.databinding.ViewDataBinding.r(
                inflater,
                R.layout.S0,
                root,
                attachToRoot,
                component
        ));
    }
}
