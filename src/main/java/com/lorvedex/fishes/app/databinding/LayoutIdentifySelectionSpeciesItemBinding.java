package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_identify_selection_species_item.
 */
public abstract class LayoutIdentifySelectionSpeciesItemBinding extends g2.g_2 {


    protected LayoutIdentifySelectionSpeciesItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIdentifySelectionSpeciesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_identify_selection_species_item, parent, attachToParent);
    }
}
