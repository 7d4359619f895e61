/*
 * Gives a typed binding for the production step image grid layout, which has no id views or
 * variables. It inflates the layout through DataBindingUtil, so the library returns the generated
 * subclass for this layout.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_menu_production_step_image_grid.
 */
public abstract class LayoutMenuProductionStepImageGridBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutMenuProductionStepImageGridBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutMenuProductionStepImageGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives the inflated root its layout params, and attachToParent decides whether the
        // root is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_production_step_image_grid, parent, attachToParent);
    }
}
