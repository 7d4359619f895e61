/*
 * Abstract binding of layout_identify_support_item, with no view fields or variables. Its static
 * inflate passes that layout to DataBindingUtil.inflate, which returns the concrete binding,
 * attached to parent only when attachToParent is true.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_identify_support_item.
 */
public abstract class LayoutIdentifySupportItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutIdentifySupportItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIdentifySupportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_identify_support_item, parent, attachToParent);
    }
}
