/*
 * Inflates R.layout.a1 through ViewDataBinding and exposes a ShapeableImageView and two TextViews
 * as final fields. inflate passes null as the component to inflateInternal, which casts the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public abstract class ShapeTextItemLayoutBase extends ViewDataBinding {

    public static ShapeTextItemLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // the default component is fetched but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public static ShapeTextItemLayoutBase inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // R.layout.a1 must yield a binding of this type, or the cast throws ClassCastException.
        return (ShapeTextItemLayoutBase) ViewDataBinding.inflateInternal(inflater, R.layout.a1, parent, attachToParent, component);
    }

    /**
     * Stores the views as given, after ViewDataBinding is set up; null views are not checked.
     */
    public ShapeTextItemLayoutBase(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarView, TextView nameView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    public final ShapeableImageView avatarView;
    public final TextView nameView;
    public final TextView timeView;

}
