/*
 * Exposes the six views of the menu card layout as typed fields, plus an onClick variable. It
 * inflates the layout through DataBindingUtil, which returns the generated subclass that applies
 * that variable to the views.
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
 * Binding of layout_menu_card_item.
 */
public abstract class LayoutMenuCardItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView captionText;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView videoPlay;
    public final ImageView coverImage;

    /** The click listener variable of the layout. */
    public View.OnClickListener mOnClick;

    /**
     * The views arrive in the order of id slots 1 to 6, as the subclass casts them out of the
     * bindings array.
     */
    protected LayoutMenuCardItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView captionText, TextView titleText, TextView valueText, ImageView videoPlay, ImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.captionText = captionText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.videoPlay = videoPlay;
        this.coverImage = coverImage;
    }

    /**
     * The generated subclass only stores the listener and schedules a rebind, so the listener
     * reaches the view when executeBindings runs, not during this call.
     */
    public abstract void setOnClick(View.OnClickListener onClick);

    public static LayoutMenuCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_card_item, parent, attachToParent);
    }
}
