/*
 * Exposes the cover, title text, video marker and cover image views of the like-item layout as
 * typed fields. It inflates that layout through DataBindingUtil, letting the library return the
 * generated subclass.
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
 * Binding of layout_menu_your_like_item: a recipe thumb (cover, title, video mark, collect toggle).
 */
public abstract class LayoutMenuYourLikeItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView titleText;
    public final ImageView videoPlay;
    public final ImageView coverImage;

    /**
     * The views arrive cast from id slots 1 to 4, in this parameter order.
     */
    protected LayoutMenuYourLikeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView titleText, ImageView videoPlay, ImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.videoPlay = videoPlay;
        this.coverImage = coverImage;
    }

    public static LayoutMenuYourLikeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_your_like_item, parent, attachToParent);
    }

    public static LayoutMenuYourLikeItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root comes back detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }
}
