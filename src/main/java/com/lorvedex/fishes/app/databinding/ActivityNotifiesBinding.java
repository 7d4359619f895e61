/*
 * Holds typed handles for the notices list screen, an included toolbar binding and a RecyclerView
 * with id recyclerview, filled by the implementing subclass. Both inflate methods go through
 * DataBindingUtil with the activity_notifies layout, so the returned instance is whichever binding
 * class is registered for that layout.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_notifies (R.layout.u): the notice list screens, a toolbar over the list.
 */
public abstract class ActivityNotifiesBinding extends androidx.databinding.ViewDataBinding {

    public final LinearConstraintBinding toolbar;
    public final RecyclerView recyclerview;

    protected ActivityNotifiesBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar, RecyclerView recyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerview = recyclerview;
    }

    public static ActivityNotifiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_notifies, parent, attachToParent);
    }

    /**
     * Convenience form for an activity: no parent, and the root is not attached.
     */
    public static ActivityNotifiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
