/*
 * Abstract binding of a species choice in the identify selection list. It exposes the cover
 * ImageView and the name TextView as final fields, which the concrete binding's constructor sets
 * once. Both inflate forms reach DataBindingUtil.inflate with
 * layout_identify_selection_species_item; the one-argument form inflates without a parent and so
 * without attaching.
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
 * Binding of layout_identify_selection_species_item.
 */
public abstract class LayoutIdentifySelectionSpeciesItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView nameView;

    protected LayoutIdentifySelectionSpeciesItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.nameView = nameView;
    }

    public static LayoutIdentifySelectionSpeciesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_identify_selection_species_item, parent, attachToParent);
    }

    public static LayoutIdentifySelectionSpeciesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
