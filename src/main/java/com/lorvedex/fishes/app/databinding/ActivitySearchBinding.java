/*
 * Holds the single typed handle of the search screen, its included toolbar binding; no other view
 * in the layout gets a field, so other views must be found by id. The inflate methods build it
 * from the activity_search layout through DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_search: the search toolbar over the container (id container) that shows the key and result fragments.
 */
public abstract class ActivitySearchBinding extends androidx.databinding.ViewDataBinding {

    public final LinearConstraintBinding toolbar;

    protected ActivitySearchBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, parent, attachToParent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // Detached inflation; the caller attaches the root.
        return inflate(inflater, null, false);
    }
}
