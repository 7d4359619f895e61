/*
 * Abstract binding type for layout_wiki_home_type_1_2, with no view fields. inflate hands that
 * layout id and the parent arguments to DataBindingUtil, which inflates the layout and returns the
 * binding created for it.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_wiki_home_type_1_2.
 */
public abstract class LayoutWikiHomeType12Binding extends androidx.databinding.ViewDataBinding {


    protected LayoutWikiHomeType12Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutWikiHomeType12Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_wiki_home_type_1_2, parent, attachToParent);
    }
}
