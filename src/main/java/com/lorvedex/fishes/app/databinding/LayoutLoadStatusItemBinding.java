/*
 * Gives typed access to the one text view of the load-status footer layout. It inflates that
 * layout through DataBindingUtil, so the data binding library picks the concrete generated
 * subclass.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_load_status_item: the footer line of a paged list (loading, end, error with retry).
 */
public abstract class LayoutLoadStatusItemBinding extends androidx.databinding.ViewDataBinding {

    public final TextView text;

    protected LayoutLoadStatusItemBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public static LayoutLoadStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_load_status_item, parent, attachToParent);
    }

    public static LayoutLoadStatusItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root comes back detached and gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }
}
