/*
 * Concrete header_item binding with a FrameLayout root and no id-mapped views, so mapBindings is
 * asked for a single slot and the id table stays empty. The constructor clears the root's tag,
 * attaches itself with setRootTag and calls invalidateAll; executeBindings and hasPendingBindings
 * only reset and test mDirtyFlags.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class HeaderItemBindingImpl extends HeaderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    public final FrameLayout mRoot;

    /**
     * All bits are set at start, so the binding reports pending work until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public HeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casting to FrameLayout ties this class to a FrameLayout root; a different root type in
        // header_item fails here.
        this.mRoot = (FrameLayout) bindings[0];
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
