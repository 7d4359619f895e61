/*
 * Holds typed handles for the two sign-in buttons, loginButton and otherLoginButton, both
 * TextViews, and sets no listeners on them itself. The inflate methods create it from the
 * layout_ali_login_content layout, with or without a parent.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_ali_login_content: the two sign-in buttons of the one-tap page.
 */
public abstract class AliLoginContentBinding extends androidx.databinding.ViewDataBinding {

    public final TextView loginButton;
    public final TextView otherLoginButton;

    /**
     * localFieldCount comes from the subclass; this class only stores the two views.
     */
    protected AliLoginContentBinding(Object bindingComponent, View root, int localFieldCount, TextView loginButton, TextView otherLoginButton) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.otherLoginButton = otherLoginButton;
    }

    public static AliLoginContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ali_login_content, parent, attachToParent);
    }

    public static AliLoginContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
