/*
 * Gives callers typed access to the avatar image and name text of the name-row layout, and
 * inflates R.layout.layout_name_row into this type. The three-argument inflate forwards with a
 * null component to the four-argument form. That form passes the inflater, layout id, parent,
 * attach flag and component to ViewDataBinding.r and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class NameRowBinding extends androidx.databinding.ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView nameText;

    public NameRowBinding(Object component, View root, int localFieldCount, ShapeableImageView avatarImage, TextView nameText) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    /**
     * The short form calls androidx.databinding.DataBindingUtil.getDefaultComponent() first, then inflates with a null component.
     */
    public static NameRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static NameRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A result of another binding class makes the cast throw ClassCastException; null is
        // returned unchanged.
        return (NameRowBinding)androidx.databinding.ViewDataBinding.r(inflater, R.layout.layout_name_row, root, attachToRoot, component);
    }
}
