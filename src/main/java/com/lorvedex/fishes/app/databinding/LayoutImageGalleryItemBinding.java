/*
 * Abstract binding of layout_image_gallery_item, exposing its one ImageView as a final field
 * filled by the concrete binding's constructor. The three-argument inflate passes the layout to
 * DataBindingUtil.inflate; the one-argument form calls it with a null parent and no attaching.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_image_gallery_item.
 */
public abstract class LayoutImageGalleryItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;

    protected LayoutImageGalleryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public static LayoutImageGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_image_gallery_item, parent, attachToParent);
    }

    public static LayoutImageGalleryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
