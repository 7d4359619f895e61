/*
 * Abstract binding for the activity_empty layout. Its static inflate hands the work to
 * DataBindingUtil, which builds the binding and returns it typed as this class.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_empty.
 */
public abstract class ActivityEmptyBinding extends androidx.databinding.ViewDataBinding {


    protected ActivityEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToParent false the view is built against parent but left for the caller to add.
     */
    public static ActivityEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_empty, parent, attachToParent);
    }
}
