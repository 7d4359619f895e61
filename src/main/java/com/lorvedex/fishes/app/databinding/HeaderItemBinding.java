/*
 * Declares the header_item binding, which exposes no child views; both inflate overloads go
 * through DataBindingUtil, the one-argument form with a null parent and no attach.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of header_item: the first cell of the file picker grid, which opens the camera.
 */
public abstract class HeaderItemBinding extends androidx.databinding.ViewDataBinding {



    /**
     * Only the root exists, so the base constructor is all this needs.
     */
    protected HeaderItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.header_item, parent, attachToParent);
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
