/*
 * Declares the dialog_toxic_state binding type that callers use. It keeps the two logo images, the
 * scroll view, the remark text and the close button found in the layout, and its inflate methods
 * hand creation to DataBindingUtil, which builds the concrete subclass registered for that layout.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_toxic_state: up to two toxicity logos and the remark in a scroll view whose height the dialog sets.
 */
public abstract class DialogToxicStateBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView logo1;
    public final ImageView logo2;
    public final NestedScrollView descScroll;
    public final TextView remarkText;
    public final TextView closeButton;

    protected DialogToxicStateBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo1, ImageView logo2, NestedScrollView descScroll, TextView remarkText, TextView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.descScroll = descScroll;
        this.remarkText = remarkText;
        this.closeButton = closeButton;
    }

    /**
     * With attachToParent false, the root is returned unattached and parent only supplies layout
     * params; the one-argument overload passes a null parent, so the root's own width and height
     * attributes are not applied.
     */
    public static DialogToxicStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_toxic_state, parent, attachToParent);
    }

    public static DialogToxicStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
