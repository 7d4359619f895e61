/*
 * Binding for layout_notify_comment_item that exposes no view fields, only the root it inherits
 * from ViewDataBinding and an inflate helper.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_notify_comment_item.
 */
public abstract class LayoutNotifyCommentItemBinding extends androidx.databinding.ViewDataBinding {


    /**
     * The localFieldCount tells the base class how many observable slots to track; the
     * implementation passes 0.
     */
    protected LayoutNotifyCommentItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutNotifyCommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_notify_comment_item, parent, attachToParent);
    }
}
