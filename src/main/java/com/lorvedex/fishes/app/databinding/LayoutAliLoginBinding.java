package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_ali_login.
 */
public abstract class LayoutAliLoginBinding extends g2.g_2 {


    protected LayoutAliLoginBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAliLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ali_login, parent, attachToParent);
    }
}
