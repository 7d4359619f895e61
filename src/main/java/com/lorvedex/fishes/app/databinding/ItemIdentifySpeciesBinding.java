/*
 * Declares the item_identify_species binding with a cover image and a vote text, and three ways to
 * obtain it: inflate with or without a parent, both through DataBindingUtil, or bind on a view
 * that is already inflated.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of item_identify_species: a species proposed for an identification, with its votes (species_name, usernames are looked up by id).
 */
public abstract class ItemIdentifySpeciesBinding extends ViewDataBinding {

    public final ImageView cover;
    public final TextView vote;

    protected ItemIdentifySpeciesBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView vote) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.vote = vote;
    }

    public static ItemIdentifySpeciesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_identify_species, parent, attachToParent);
    }

    public static ItemIdentifySpeciesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view with no DataBindingComponent; the view must come from
     * item_identify_species, because the layout id passed tells the library which binding class to
     * build.
     */
    public static ItemIdentifySpeciesBinding bind(View view) {
        return (ItemIdentifySpeciesBinding) ViewDataBinding.bind(null, view, R.layout.item_identify_species);
    }
}
