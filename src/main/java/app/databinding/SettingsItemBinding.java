/*
 * Abstract binding for a settings row with two ShapeableImageViews, five TextViews (one named
 * badge), a Barrier and a LinearLayout container. Besides the constructor that stores these
 * references, it offers static inflate helpers. These inflate R.layout.layout_settings_item
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class SettingsItemBinding extends ViewDataBinding {

    public final ShapeableImageView avatar;

    public final Barrier divider;

    public final TextView labelText;

    public final TextView valueText;

    public final ShapeableImageView thumbnail;

    public final TextView badge;

    public final LinearLayout container;

    public final TextView captionText;

    public final TextView hintText;

    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView avatar, Barrier divider, TextView labelText, TextView valueText,
        ShapeableImageView thumbnail, TextView badge, LinearLayout container,
        TextView captionText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.labelText = labelText;
        this.valueText = valueText;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.container = container;
        this.captionText = captionText;
        this.hintText = hintText;
    }

    /**
     * Convenience overload that delegates with a null component.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When attachToRoot is true the inflated row is added to root, as with LayoutInflater; the
     * cast throws ClassCastException if the binding produced for this layout is not a
     * SettingsItemBinding.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ((SettingsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_item, root, attachToRoot, component));
    }
}
