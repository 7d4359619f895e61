/*
 * Abstract binding type for R.layout.b with no view fields; both inflate overloads route through
 * DataBindingUtil with that layout id.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of R.layout.b (file short_b): the loading dialog, a spinner.
 */
public abstract class LoadingBinding extends androidx.databinding.ViewDataBinding {



    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.b, parent, attachToParent);
    }

    /**
     * No parent and attachToParent false, so the returned binding's root is not attached to
     * anything and the caller must place it.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
