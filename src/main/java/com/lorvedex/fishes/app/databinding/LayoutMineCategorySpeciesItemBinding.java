/*
 * Typed holder for the layout_mine_category_species_item layout that extends a base binding with
 * one more view reference, deleteLayer, and offers a static inflate entry point backed by
 * DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_mine_category_species_item: a FrameItemBinding (bindCategorySpecies fills it)
 * whose title is the delete button inside deleteLayer, shown on a long press.
 */
public abstract class LayoutMineCategorySpeciesItemBinding extends app.databinding.FrameItemBinding {

    public final View deleteLayer;

    /**
     * Passes icon, title, frame and subtitle to the superclass constructor unchanged and keeps
     * deleteLayer here; the subclass supplies all five views already resolved from the inflated
     * tree.
     */
    protected LayoutMineCategorySpeciesItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, FrameLayout frame, TextView subtitle, View deleteLayer) {
        super(bindingComponent, root, localFieldCount, icon, title, frame, subtitle);
        this.deleteLayer = deleteLayer;
    }

    public static LayoutMineCategorySpeciesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_mine_category_species_item, parent, attachToParent);
    }
}
