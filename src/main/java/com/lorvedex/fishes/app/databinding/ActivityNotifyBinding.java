/*
 * Holds typed handles for the notices hub: the included toolbar, a permission layer with its hide
 * button, and the notifyTypes LinearLayout. The subclass supplies them from its mapped view array,
 * and the static inflate methods build it from the activity_notify layout.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_notify (R.layout.v): the notices hub; the type rows (R.layout.X0) are added to notifyTypes in code.
 */
public abstract class ActivityNotifyBinding extends androidx.databinding.ViewDataBinding {

    public final LinearConstraintBinding toolbar;
    /**
     * permissionLayer and permissionHideButton are typed as plain View, so only View-level calls,
     * such as visibility changes or click listeners, work without a cast.
     */
    public final View permissionLayer;
    public final View permissionHideButton;
    public final LinearLayout notifyTypes;

    protected ActivityNotifyBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar, View permissionLayer, View permissionHideButton, LinearLayout notifyTypes) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.permissionLayer = permissionLayer;
        this.permissionHideButton = permissionHideButton;
        this.notifyTypes = notifyTypes;
    }

    public static ActivityNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_notify, parent, attachToParent);
    }

    public static ActivityNotifyBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, which leaves the caller to place the root.
        return inflate(inflater, null, false);
    }
}
