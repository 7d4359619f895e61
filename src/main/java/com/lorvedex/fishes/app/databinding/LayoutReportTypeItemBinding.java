/*
 * Abstract binding for layout_report_type_item; it declares no variables or child view fields, so
 * callers reach the layout only through its root view.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_report_type_item.
 */
public abstract class LayoutReportTypeItemBinding extends androidx.databinding.ViewDataBinding {


    protected LayoutReportTypeItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Hands this layout resource to DataBindingUtil.inflate; the inflated root is added to parent
     * only when attachToParent is true, otherwise parent just supplies layout params.
     */
    public static LayoutReportTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_report_type_item, parent, attachToParent);
    }
}
