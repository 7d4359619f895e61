/*
 * Abstract binding for layout_search_item that declares no variables or view fields, exposing only
 * its root view.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_search_item.
 */
public abstract class LayoutSearchItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutSearchItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Returns the binding DataBindingUtil.inflate builds for layout_search_item; attachToParent
     * controls whether the root joins parent.
     */
    public static LayoutSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_item, parent, attachToParent);
    }
}
