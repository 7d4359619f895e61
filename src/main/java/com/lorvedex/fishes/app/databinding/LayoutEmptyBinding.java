/*
 * Abstract binding of the layout_empty layout, which gives subclasses no view fields; the static
 * inflate creates the concrete binding by passing that layout id to DataBindingUtil.inflate.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_empty.
 */
public abstract class LayoutEmptyBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty, parent, attachToParent);
    }
}
