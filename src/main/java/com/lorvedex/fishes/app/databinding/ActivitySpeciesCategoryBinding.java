/*
 * Holds typed handles for a species category page: the included toolbar, a cover ImageView, the
 * name, count and brief TextViews, and the species RecyclerView. The subclass passes them in from
 * its mapped view array in exactly the constructor's parameter order. The static inflate methods
 * create it from the activity_species_category layout.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_species_category: a category page, its cover, name, count and brief over the species list.
 */
public abstract class ActivitySpeciesCategoryBinding extends androidx.databinding.ViewDataBinding {

    public final LinearConstraintBinding toolbar;
    public final ImageView cover;
    public final TextView nameText;
    public final TextView countText;
    public final TextView briefText;
    public final RecyclerView recyclerview;

    /**
     * All six handles are final and set only here, so a layout change that drops one of these
     * views needs this signature changed too.
     */
    protected ActivitySpeciesCategoryBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar, ImageView cover, TextView nameText, TextView countText, TextView briefText, RecyclerView recyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.cover = cover;
        this.nameText = nameText;
        this.countText = countText;
        this.briefText = briefText;
        this.recyclerview = recyclerview;
    }

    public static ActivitySpeciesCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_species_category, parent, attachToParent);
    }

    public static ActivitySpeciesCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
