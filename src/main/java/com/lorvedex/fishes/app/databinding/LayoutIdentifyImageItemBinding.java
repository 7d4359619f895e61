/*
 * Abstract binding of layout_identify_image_item, exposing its single avatar ImageView as a final
 * field set by the concrete binding's constructor. Both inflate forms go through
 * DataBindingUtil.inflate with that layout; the one-argument form calls the three-argument one
 * with a null parent and no attaching.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_identify_image_item.
 */
public abstract class LayoutIdentifyImageItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;

    protected LayoutIdentifyImageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }

    public static LayoutIdentifyImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_identify_image_item, parent, attachToParent);
    }

    public static LayoutIdentifyImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
