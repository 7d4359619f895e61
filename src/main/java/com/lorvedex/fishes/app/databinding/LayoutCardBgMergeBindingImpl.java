/*
 * Binds a merge layout, which inflates to several sibling roots rather than to one parent.
 * mapBindings scans the roots into a one-slot array whose only entry, the card background view,
 * goes to the superclass. The first root serves as this binding's root, and setRootTag tags every
 * root. The layout has no variables, so a rebind only clears the dirty flags.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.CardBgMergeBinding;
import com.lorvedex.fishes.app.R;

public class LayoutCardBgMergeBindingImpl extends CardBgMergeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags = -1L;

    /**
     * Takes every top-level view of the merge layout; roots[0] becomes the root of the binding.
     */
    public LayoutCardBgMergeBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private LayoutCardBgMergeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (View) bindings[0]);
        this.cardBackground.setTag(null);
        setRootTag(roots);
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
