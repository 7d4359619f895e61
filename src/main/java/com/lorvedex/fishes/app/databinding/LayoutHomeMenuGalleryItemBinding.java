/*
 * Abstract binding of a home menu gallery item. It exposes a logo ImageView and a video play
 * ImageView, plus an onClick variable whose setter concrete bindings must implement. inflate hands
 * layout_home_menu_gallery_item to DataBindingUtil, which builds the concrete binding.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_home_menu_gallery_item.
 */
public abstract class LayoutHomeMenuGalleryItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView logo;
    public final ImageView videoPlay;

    /** The click listener variable of the layout. */
    public View.OnClickListener mOnClick;

    protected LayoutHomeMenuGalleryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo, ImageView videoPlay) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.videoPlay = videoPlay;
    }

    /**
     * Implementations store the listener and mark the binding dirty, so the next rebind applies
     * it.
     */
    public abstract void setOnClick(View.OnClickListener onClick);

    public static LayoutHomeMenuGalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_menu_gallery_item, parent, attachToParent);
    }
}
