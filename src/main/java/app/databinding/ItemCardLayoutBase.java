/*
 * Inflates layout R.layout.Z0 through ViewDataBinding and exposes its ImageView and TextView as
 * final fields. inflate always hands null as the component to inflateInternal, which casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

public abstract class ItemCardLayoutBase extends ViewDataBinding {

    public static ItemCardLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // the default component is fetched but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public static ItemCardLayoutBase inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds only if R.layout.Z0 yields a binding that extends this class; otherwise a
        // ClassCastException is thrown.
        return (ItemCardLayoutBase) ViewDataBinding.inflateInternal(inflater, R.layout.Z0, parent, attachToParent, component);
    }

    public ItemCardLayoutBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                              TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public final ImageView iconView;
    public final TextView labelView;

}
