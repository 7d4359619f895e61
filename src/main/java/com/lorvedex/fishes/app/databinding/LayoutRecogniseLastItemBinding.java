/*
 * Binding for layout_recognise_last_item, with no named views and a single inflate method routed
 * through DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_recognise_last_item.
 */
public abstract class LayoutRecogniseLastItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutRecogniseLastItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Passing a parent with attachToParent false lets the root take layout parameters from that
     * parent without being added to it.
     */
    public static LayoutRecogniseLastItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_recognise_last_item, parent, attachToParent);
    }
}
