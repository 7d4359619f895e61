/*
 * Binds a layout whose root ConstraintLayout holds a card, a cover image and a label, passing
 * those three views to the WikiCategoryInnerBinding constructor, and puts a click listener on the
 * root. setOnClick stores the listener in mOnClick, raises dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the mask under the object lock and, when the bit was set,
 * installs mOnClick on the root view. invalidateAll sets the same bit, so a full invalidation also
 * reapplies the listener.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.WikiCategoryInnerBinding;
import com.lorvedex.fishes.app.R;

public class LayoutWikiCategoryItemInnerBindingImpl extends WikiCategoryInnerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number is the array slot mapBindings fills for each ID: card goes to 1, cover to 2
        // and label to 3, with 0 reserved for the root.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.label, 3);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public LayoutWikiCategoryItemInnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root and the three registered IDs, so the array has indices 0
        // through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutWikiCategoryItemInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each child view is cast by slot and passed up; the casts hold only if card, cover and
        // label are a CardView, an ImageView and a TextView in the layout.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        // The listener is stored before the bit is raised, so the rebind requested below applies
        // this value.
        this.mOnClick = onClick;
        synchronized (this) {
            // ORs in 0x1 instead of assigning, keeping any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is tracked, and both setOnClick and invalidateAll set it, so the root
        // listener is reapplied after either call.
        if ((dirtyFlags & 0x1L) != 0) {
            getRoot().setOnClickListener(mOnClick);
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
            // Assigning resets the mask to exactly 0x1, so the next pass reinstalls mOnClick on
            // the root.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
