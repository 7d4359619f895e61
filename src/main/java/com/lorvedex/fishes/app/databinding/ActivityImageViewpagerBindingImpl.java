/*
 * Binds the image pager screen's views: the ConstraintLayout root, the included toolbar and the
 * ViewPager2 with id viewpager. Construction runs mapBindings over the root into three slots,
 * casts them into the superclass fields and registers the toolbar as a contained binding. It then
 * calls invalidateAll, which raises mDirtyFlags and requests a rebind. executeBindings clears the
 * flags and runs the toolbar's pending bindings, and hasPendingBindings reports true while either
 * this binding or the toolbar still has work.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

public class ActivityImageViewpagerBindingImpl extends ActivityImageViewpagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public ActivityImageViewpagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityImageViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearConstraintBinding) bindings[1], (ViewPager2) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the binding tag the layout left on the root once the root has been mapped, so the
        // tag does not linger on the view.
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
            // 0x2 only needs to be nonzero here; executeBindings resets the flags to zero, which
            // is the value hasPendingBindings checks.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
