/*
 * Concrete binding for layout_mine_species_item that finds its three named views plus the root in
 * one pass, passes them up to the superclass, and keeps a dirty flag that invalidateAll sets and
 * executeBindings clears. There are no expressions to evaluate, so a rebind changes no view.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class LayoutMineSpeciesItemBindingImpl extends LayoutMineSpeciesItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.caption, 3);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public LayoutMineSpeciesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array: slot 0 for the root and slots 1 to 3 for avatar, frame and
        // caption as listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMineSpeciesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[1], (android.widget.FrameLayout) bindings[2], (android.widget.TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag the layout carried for mapping, then setRootTag stores this binding on
        // the root so it can be looked up from the view later.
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
