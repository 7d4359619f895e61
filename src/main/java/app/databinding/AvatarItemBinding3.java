/*
 * Gives callers typed access to the avatar image and to the name and description text views of the
 * avatar item layout, and inflates R.layout.layout_avatar_item into this type. The three-argument
 * inflate forwards with a null component to the four-argument form, which hands everything to
 * ViewDataBinding.r and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class AvatarItemBinding3 extends androidx.databinding.ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView descText;

    public AvatarItemBinding3(Object component, View root, int localFieldCount, ShapeableImageView avatarImage, TextView nameText, TextView descText) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.descText = descText;
    }

    /**
     * The short form calls androidx.databinding.DataBindingUtil.getDefaultComponent() first, then inflates with a null component.
     */
    public static AvatarItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static AvatarItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If r returns an object of another binding class, the cast throws ClassCastException; a
        // null result is returned as null.
        return (AvatarItemBinding3)androidx.databinding.ViewDataBinding.r(inflater, R.layout.layout_avatar_item, root, attachToRoot, component);
    }
}
