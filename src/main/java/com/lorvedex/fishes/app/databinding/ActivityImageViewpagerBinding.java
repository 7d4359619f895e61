/*
 * Holds typed handles for the image pager screen, an included toolbar binding and a ViewPager2,
 * which the implementing subclass fills from its mapped view array. The static inflate methods
 * create it straight from the activity_image_viewpager layout, so callers never name the subclass.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

/**
 * Binding of activity_image_viewpager (R.layout.image_view_pager): a toolbar over the image pager.
 */
public abstract class ActivityImageViewpagerBinding extends androidx.databinding.ViewDataBinding {

    public final LinearConstraintBinding toolbar;
    public final ViewPager2 viewpager;

    protected ActivityImageViewpagerBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar, ViewPager2 viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    public static ActivityImageViewpagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_viewpager, parent, attachToParent);
    }

    public static ActivityImageViewpagerBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false gives a detached tree; the caller must attach
        // getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }
}
