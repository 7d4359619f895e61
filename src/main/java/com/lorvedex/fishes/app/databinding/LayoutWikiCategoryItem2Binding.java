/*
 * Abstract binding for layout_wiki_category_item_2 that declares no variables or child view
 * fields, exposing only the inflated root.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_wiki_category_item_2.
 */
public abstract class LayoutWikiCategoryItem2Binding extends androidx.databinding.ViewDataBinding {


    protected LayoutWikiCategoryItem2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Builds the binding with DataBindingUtil.inflate for this layout resource; attachToParent
     * decides whether the root is added to parent.
     */
    public static LayoutWikiCategoryItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_wiki_category_item_2, parent, attachToParent);
    }
}
