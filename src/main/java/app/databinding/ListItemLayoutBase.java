/*
 * Inflates R.layout.z0 through ViewDataBinding and exposes two ShapeableImageViews and two
 * TextViews as final fields. inflate hands null as the component to inflateInternal, which casts
 * the result to this type. Subclasses such as ShapeItemBinding pass the mapped views to the
 * constructor.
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

public abstract class ListItemLayoutBase extends ViewDataBinding {

    public static ListItemLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // the default component is fetched but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public static ListItemLayoutBase inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // R.layout.z0 differs from R.layout.Z0 in ItemCardLayoutBase only in letter case. The cast
        // fails if the binding made for z0 is not of this type.
        return (ListItemLayoutBase) ViewDataBinding.inflateInternal(inflater, R.layout.z0, parent, attachToParent, component);
    }

    public ListItemLayoutBase(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarView,
                              TextView nameView, ShapeableImageView thumbnailView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.thumbnailView = thumbnailView;
        this.timeView = timeView;
    }

    public final ShapeableImageView avatarView;
    public final TextView nameView;
    public final ShapeableImageView thumbnailView;
    public final TextView timeView;

}
