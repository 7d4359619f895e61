/*
 * Holds a cover image, title, avatar, name, date and count views for one layout, and creates
 * instances through two inflate overloads. The three-argument overload forwards to the
 * four-argument one with a null component, and that overload passes R.layout.T0 to r and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class CoverTextItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView countView;

    /**
     * Fields are assigned in parameter order. cover and avatar are both ShapeableImageView and
     * four parameters are TextView, so passing them in the wrong order compiles but binds the
     * wrong views.
     */
    public CoverTextItemBinding(
            Object component,
            View root,
            int localFieldCount,
            ShapeableImageView cover,
            TextView titleView,
            ShapeableImageView avatar,
            TextView nameView,
            TextView dateView,
            TextView countView
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.cover = cover;
        this.titleView = titleView;
        this.avatar = avatar;
        this.nameView = nameView;
        this.dateView = dateView;
        this.countView = countView;
    }

    @NonNull
    public static CoverTextItemBinding inflate(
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
    public static CoverTextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // A ClassCastException results if r returns a non-null object that is not a
        // CoverTextItemBinding.
        return ((CoverTextItemBinding) androidx.databinding.ViewDataBinding.r(
                inflater,
                R.layout.T0,
                root,
                attachToRoot,
                component
        ));
    }
}
