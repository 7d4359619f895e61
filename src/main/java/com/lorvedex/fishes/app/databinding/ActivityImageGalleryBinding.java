package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_image_gallery.
 */
public abstract class ActivityImageGalleryBinding extends g2.g_2 {


    protected ActivityImageGalleryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_gallery, parent, attachToParent);
    }
}
