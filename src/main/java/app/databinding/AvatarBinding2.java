/*
 * Gives callers typed access to three image views of the avatar layout and a way to inflate that
 * layout into this binding type. The three-argument inflate forwards to the four-argument form
 * with a null component. That form passes the inflater, R.layout.layout_avatar, the parent, the
 * attach flag and the component to ViewDataBinding.r and casts what comes back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class AvatarBinding2 extends androidx.databinding.ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final ImageView imageView1;
    public final ImageView imageView2;

    public AvatarBinding2(Object component, View root, int localFieldCount, ShapeableImageView avatarImage, ImageView imageView1, ImageView imageView2) {
        super(component, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    /**
     * The short form calls androidx.databinding.DataBindingUtil.getDefaultComponent() first, then inflates with a null component.
     */
    public static AvatarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static AvatarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If r returns an object of another binding class, the cast throws ClassCastException; a
        // null result is returned as null.
        return (AvatarBinding2)androidx.databinding.ViewDataBinding.r(inflater, R.layout.layout_avatar, root, attachToRoot, component);
    }
}
