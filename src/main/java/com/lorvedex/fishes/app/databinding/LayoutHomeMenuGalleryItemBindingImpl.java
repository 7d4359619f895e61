/*
 * Binds a gallery item whose ConstraintLayout root carries a logo image and a video play image,
 * and pushes one value into the views: the click listener. setOnClick stores the listener, sets
 * bit 0x1 and calls requestRebind; the next executeBindings then installs the listener on the root
 * view. For example, setOnClick(l) leaves the flags at 0x1; the rebind takes a copy of 0x1, zeroes
 * the flags and calls setOnClickListener(l) on the root.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class LayoutHomeMenuGalleryItemBindingImpl extends LayoutHomeMenuGalleryItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.videoPlay, 2);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public LayoutHomeMenuGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutHomeMenuGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // OR keeps any pending bit that an earlier call already set.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, then applied outside it, so a
            // setOnClick that arrives meanwhile sets the bit again and is handled on the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
            // Because invalidation reuses bit 0x1, a full invalidation reapplies the current
            // listener, which is null at first.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
