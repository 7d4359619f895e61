/*
 * Declares the layout_guide_item binding with an image, a title, a subtitle and a floating next
 * button. It offers only the three-argument inflate, so callers must choose the parent and whether
 * to attach.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_guide_item.
 */
public abstract class GuideItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final FloatingActionButton next;

    protected GuideItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView title, TextView subtitle, FloatingActionButton next) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.next = next;
    }

    /**
     * Delegates to DataBindingUtil, which creates the concrete binding registered for
     * R.layout.layout_guide_item.
     */
    public static GuideItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_guide_item, parent, attachToParent);
    }
}
