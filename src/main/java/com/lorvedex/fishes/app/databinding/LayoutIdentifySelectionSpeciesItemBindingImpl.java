/*
 * Binds a species choice: a ConstraintLayout root with a cover ImageView and a name TextView.
 * mapBindings collects three slots, with the root at 0, the cover at 1 and the name at 2, and the
 * constructor casts slots 1 and 2 for the superclass. Nothing is bound from data, so invalidateAll
 * sets bit 0x1 and schedules a rebind that only clears the bit again.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class LayoutIdentifySelectionSpeciesItemBindingImpl extends LayoutIdentifySelectionSpeciesItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        // These slot numbers must match both the casts in the constructor and the count of 3
        // passed to mapBindings.
        sViewsWithIds.put(R.id.nameView, 2);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public LayoutIdentifySelectionSpeciesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutIdentifySelectionSpeciesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags here is what makes hasPendingBindings return false after the
            // rebind.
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
