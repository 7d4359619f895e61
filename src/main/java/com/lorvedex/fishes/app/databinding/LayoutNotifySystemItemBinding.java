/*
 * Binding for layout_notify_system_item exposing a cover image and two text views, nameText and
 * descText, plus inflate helpers backed by DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_notify_system_item.
 */
public abstract class LayoutNotifySystemItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView nameText;
    public final TextView descText;

    protected LayoutNotifySystemItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView nameText, TextView descText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.nameText = nameText;
        this.descText = descText;
    }

    /**
     * With attachToParent true the root is added to parent during inflation; with false, parent
     * only supplies layout parameters and the caller adds the root itself.
     */
    public static LayoutNotifySystemItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_notify_system_item, parent, attachToParent);
    }

    public static LayoutNotifySystemItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
