/*
 * Binds the search screen: the ConstraintLayout root and the included toolbar, the only two slots
 * mapBindings fills. Construction casts slot 1 into the toolbar field, makes it a contained
 * binding, tags the root and calls invalidateAll. Each later pass clears mDirtyFlags and runs the
 * toolbar's own pending bindings.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        // Left empty: no view outside the toolbar include is mapped, which is why the slot count
        // is two.
        sViewsWithIds = new SparseIntArray();
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 for the toolbar include, the only child binding.
        super(bindingComponent, root, 1, (LinearConstraintBinding) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.toolbar);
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
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated first, so the next pass of this binding finds it dirty and
        // rebinds it through executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }
}
