/*
 * Gives a typed binding for the relative food item layout, which declares no id views or
 * variables. It inflates the layout through DataBindingUtil, so the generated subclass is the one
 * created.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_menu_relative_food_item.
 */
public abstract class LayoutMenuRelativeFoodItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutMenuRelativeFoodItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutMenuRelativeFoodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the caller must add the returned root to its parent
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_relative_food_item, parent, attachToParent);
    }
}
