/*
 * Abstract binding for layout_wiki_home_type_0 that declares no variables or child view fields, so
 * only its root view is exposed.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_wiki_home_type_0.
 */
public abstract class LayoutWikiHomeType0Binding extends androidx.databinding.ViewDataBinding {


    protected LayoutWikiHomeType0Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Hands layout_wiki_home_type_0 to DataBindingUtil.inflate; attachToParent decides whether the
     * root joins parent.
     */
    public static LayoutWikiHomeType0Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_wiki_home_type_0, parent, attachToParent);
    }
}
