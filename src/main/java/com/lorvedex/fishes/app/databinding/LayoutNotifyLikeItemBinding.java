/*
 * Binding for layout_notify_like_item holding five views, avatar, name, time, title and cover,
 * with two inflate helpers that both go through DataBindingUtil.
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
 * Binding of layout_notify_like_item.
 */
public abstract class LayoutNotifyLikeItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatar;
    public final TextView name;
    public final TextView time;
    public final TextView title;
    public final ImageView cover;

    /**
     * Stores each view once; the order of these parameters must match the order in which the
     * subclass casts bindings[1] through bindings[5].
     */
    protected LayoutNotifyLikeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar, TextView name, TextView time, TextView title, ImageView cover) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.time = time;
        this.title = title;
        this.cover = cover;
    }

    public static LayoutNotifyLikeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_notify_like_item, parent, attachToParent);
    }

    /**
     * Shorthand for inflating without a parent; the caller attaches the returned root itself.
     */
    public static LayoutNotifyLikeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
