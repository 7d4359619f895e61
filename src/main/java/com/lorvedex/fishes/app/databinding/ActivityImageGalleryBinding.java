/*
 * Abstract binding for the image gallery layout. It exposes the included toolbar binding and the
 * RecyclerView as final fields that the constructor sets once. The two inflate methods differ only
 * in that the short form passes no parent and does not attach.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_image_gallery (R.layout.list_activity): a toolbar over the image grid.
 */
public abstract class ActivityImageGalleryBinding extends androidx.databinding.ViewDataBinding {

    public final LinearConstraintBinding toolbar;
    public final RecyclerView list;

    /**
     * localFieldCount goes unchanged to ViewDataBinding; the two views come from the subclass's
     * mapped slots.
     */
    protected ActivityImageGalleryBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.list = list;
    }

    public static ActivityImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_gallery, parent, attachToParent);
    }

    public static ActivityImageGalleryBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params are not taken from a container, and the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }
}
