/*
 * Declares the dialog_upgrade binding with its version and content texts and its cancel and
 * upgrade buttons, all plain TextViews. The inflate overloads create it through DataBindingUtil
 * from R.layout.dialog_upgrade.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_upgrade: the new version, what changed, and the two choices.
 */
public abstract class DialogUpgradeBinding extends androidx.databinding.ViewDataBinding {

    public final TextView versionText;
    public final TextView contentText;
    public final TextView cancelButton;
    public final TextView upgradeButton;

    /**
     * The subclass passes views it has already found and cast; localFieldCount is the number of
     * observed fields it tracks, which the shown implementation sets to 0.
     */
    protected DialogUpgradeBinding(Object bindingComponent, View root, int localFieldCount, TextView versionText, TextView contentText, TextView cancelButton, TextView upgradeButton) {
        super(bindingComponent, root, localFieldCount);
        this.versionText = versionText;
        this.contentText = contentText;
        this.cancelButton = cancelButton;
        this.upgradeButton = upgradeButton;
    }

    public static DialogUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade, parent, attachToParent);
    }

    public static DialogUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
