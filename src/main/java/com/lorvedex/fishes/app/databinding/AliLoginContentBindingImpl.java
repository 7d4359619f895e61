/*
 * Binds the sign-in buttons layout: a LinearLayout root and two TextViews found by id, mapped into
 * three slots. With no include and no observed fields, localFieldCount is 0 and executeBindings
 * only clears mDirtyFlags. invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings
 * stays true until that pass runs.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class AliLoginContentBindingImpl extends AliLoginContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include tags, so mapBindings creates no child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginButton, 1);
        sViewsWithIds.put(R.id.otherLoginButton, 2);
    }

    public final LinearLayout mRoot;

    public long mDirtyFlags = -1L;

    public AliLoginContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, loginButton at 1 and otherLoginButton at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AliLoginContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child binding exists, so only this binding's own flags decide the result.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
