/*
 * Binding for layout_relative_god_item with final references to an image and three text views,
 * filled once by the subclass constructor, and two inflate helpers.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_relative_god_item: an ingredient card (cover, name, description, price).
 */
public abstract class LayoutRelativeGodItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView nameText;
    public final TextView descText;
    public final TextView priceText;

    /**
     * The four views arrive already cast by the subclass, in the order cover, nameText, descText,
     * priceText, matching slots 1 to 4 of its bindings array.
     */
    protected LayoutRelativeGodItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView nameText, TextView descText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.nameText = nameText;
        this.descText = descText;
        this.priceText = priceText;
    }

    public static LayoutRelativeGodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_relative_god_item, parent, attachToParent);
    }

    /**
     * Inflates detached, with no parent and no attach.
     */
    public static LayoutRelativeGodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
