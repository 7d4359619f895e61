/*
 * Abstract binding type for popup_layout that holds the title and message TextViews, both set once
 * by the constructor from views the subclass maps. The inflate overloads route through
 * DataBindingUtil with that layout id, and the one-argument form inflates with no parent and does
 * not attach.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of popup_layout: the hint popup, a title over a message.
 */
public abstract class PopupLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final TextView title;
    public final TextView message;

    protected PopupLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.message = message;
    }

    public static PopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_layout, parent, attachToParent);
    }

    public static PopupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
