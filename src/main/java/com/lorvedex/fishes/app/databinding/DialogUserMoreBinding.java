/*
 * Declares the dialog_user_more binding, which exposes no views of its own and is created only
 * through the three-argument inflate backed by DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_user_more.
 */
public abstract class DialogUserMoreBinding extends androidx.databinding.ViewDataBinding {


    protected DialogUserMoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogUserMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_more, parent, attachToParent);
    }
}
