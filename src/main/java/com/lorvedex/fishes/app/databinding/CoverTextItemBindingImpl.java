/*
 * Binds a cover-and-text item layout onto the CoverTextItemBinding fields: a ConstraintLayout root
 * plus six views found by id. The public constructor maps them into seven slots, and the private
 * one passes slots 1 to 6 to the superclass in that order. It then tags the root and requests a
 * first pass. There are no includes and nothing is bound, so each pass only resets mDirtyFlags.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.CoverTextItemBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class CoverTextItemBindingImpl extends CoverTextItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 3 must be ShapeableImageViews, and slots 2, 4, 5 and 6 must be TextViews, to
        // match the casts below; the superclass receives them in slot order.
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.nameView, 4);
        sViewsWithIds.put(R.id.dateView, 5);
        sViewsWithIds.put(R.id.countView, 6);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public CoverTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CoverTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2], (ShapeableImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags the root with this binding so the binding can be fetched back from the view.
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
