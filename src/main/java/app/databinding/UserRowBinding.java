/*
 * Abstract holder for a user row layout: title and subtitle text views, an icon image and an
 * avatar image, stored as passed. Both text fields are TextView, so swapping titleText and
 * subtitleText in a call still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class UserRowBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final ShapeableImageView avatarImage;
    public final TextView subtitleText;

    public UserRowBinding(Object component, View root, int localFieldCount, TextView titleText, ImageView iconImage, ShapeableImageView avatarImage, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
    }
}
