/*
 * Exposes the cover image, name text, rating bar and comment text of the related species item
 * layout as typed fields. It inflates that layout through DataBindingUtil, which creates the
 * generated subclass that fills these fields.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.ixnenor.ratingbar.MaterialRatingBar;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_menu_relative_species_item.
 */
public abstract class LayoutMenuRelativeSpeciesItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView nameText;
    public final MaterialRatingBar ratingBar;
    public final TextView commentText;

    /**
     * The four views arrive in id-slot order 1 to 4, as the subclass casts them from the bindings
     * array.
     */
    protected LayoutMenuRelativeSpeciesItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView nameText, MaterialRatingBar ratingBar, TextView commentText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.commentText = commentText;
    }

    public static LayoutMenuRelativeSpeciesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_relative_species_item, parent, attachToParent);
    }

    public static LayoutMenuRelativeSpeciesItemBinding inflate(LayoutInflater inflater) {
        // Uses a null parent without attaching, so the caller must add the root itself and no
        // parent layout params are applied at inflation.
        return inflate(inflater, null, false);
    }
}
