/*
 * Holds one TextView for a single-text layout and creates instances through two inflate overloads.
 * The three-argument overload forwards to the four-argument one with a null component, and that
 * overload passes R.layout.t1 to r and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * The TextView is stored as given, after the superclass receives component, root and
     * localFieldCount.
     */
    public TextItemBinding(
            Object component,
            View root,
            int localFieldCount,
            TextView textView
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.textView = textView;
    }

    @NonNull
    public static TextItemBinding inflate(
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
    public static TextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // If r returns a non-null object of another binding type, the cast throws
        // ClassCastException.
        return ((TextItemBinding) androidx.databinding.ViewDataBinding.r(
                inflater,
                R.layout.t1,
                root,
                attachToRoot,
                component
        ));
    }
}
