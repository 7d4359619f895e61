/*
 * Binding for layout_notify_types_item with no view fields; callers reach the tree through
 * getRoot, and inflate delegates to DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_notify_types_item.
 */
public abstract class LayoutNotifyTypesItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutNotifyTypesItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The layout resource id ties this method to layout_notify_types_item; DataBindingUtil chooses
     * the binding class registered for it.
     */
    public static LayoutNotifyTypesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_notify_types_item, parent, attachToParent);
    }
}
