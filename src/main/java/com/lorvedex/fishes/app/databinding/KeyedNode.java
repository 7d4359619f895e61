/*
 * Holds the four text views of the dialog_confirm layout: the title, the content and two buttons.
 * They are final fields, set once by the constructor, which a concrete binding calls with views it
 * has already found. The static inflate asks DataBindingUtil to inflate that layout and returns
 * the binding it creates, attached to parent only when attachToParent is true.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_confirm.
 */
public abstract class KeyedNode extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final TextView contentView;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    protected KeyedNode(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView contentView, TextView primaryButton, TextView secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static KeyedNode inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, parent, attachToParent);
    }
}
