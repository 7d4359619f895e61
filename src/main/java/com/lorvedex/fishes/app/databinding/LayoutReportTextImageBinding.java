/*
 * Binding for layout_report_text_image that exposes no views beyond the root and offers one
 * inflate over DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_report_text_image.
 */
public abstract class LayoutReportTextImageBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Plain pass-through to ViewDataBinding; the subclass supplies 0 as the observable count.
     */
    protected LayoutReportTextImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutReportTextImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_report_text_image, parent, attachToParent);
    }
}
