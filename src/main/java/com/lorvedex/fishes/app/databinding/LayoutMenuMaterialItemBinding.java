/*
 * Gives a typed binding for the menu material item layout, which has no id views or variables. It
 * inflates the layout through DataBindingUtil, so the generated subclass is what comes back.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_menu_material_item.
 */
public abstract class LayoutMenuMaterialItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutMenuMaterialItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutMenuMaterialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent; otherwise the parent only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.layout_menu_material_item, parent, attachToParent);
    }
}
