package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_upgrade.
 */
public abstract class DialogUpgradeBinding extends g2.g_2 {


    protected DialogUpgradeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade, parent, attachToParent);
    }
}
