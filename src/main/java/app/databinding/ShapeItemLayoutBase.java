/*
 * Inflates R.layout.A0 through ViewDataBinding and exposes a ShapeableImageView and a TextView as
 * final fields. inflate passes null as the component, and inflateInternal casts whatever binding
 * the layout yields to this type.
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

public abstract class ShapeItemLayoutBase extends ViewDataBinding {

    public static ShapeItemLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // the default component is fetched but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public static ShapeItemLayoutBase inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // A ClassCastException follows if the binding for R.layout.A0 does not extend this class.
        return (ShapeItemLayoutBase) ViewDataBinding.inflateInternal(inflater, R.layout.A0, parent, attachToParent, component);
    }

    /**
     * Sets up ViewDataBinding before the two fields, each of which is assigned once here.
     */
    public ShapeItemLayoutBase(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public final ShapeableImageView avatarView;
    public final TextView nameView;

}
