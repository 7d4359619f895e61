/*
 * Abstract binding that holds one View, contentView, and offers static inflate helpers for
 * R.layout.layout_simple_image. The four-argument overload inflates through
 * ViewDataBinding.inflateInternal and casts the result, and the three-argument one forwards to it
 * with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public abstract class SimpleImageBinding extends ViewDataBinding {

    public final View contentView;

    public SimpleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public static SimpleImageBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SimpleImageBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // A ClassCastException here means the binding produced for the layout is not a
        // SimpleImageBinding.
        return ((SimpleImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_simple_image, root, attachToRoot, component));
    }
}
