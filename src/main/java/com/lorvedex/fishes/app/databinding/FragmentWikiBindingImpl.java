/*
 * Binds the wiki fragment layout, which embeds layout_home_top_merge, to BarrierListBinding.
 * mapBindings fills six slots, including slot 4 with the included layout's binding cast to
 * TextPairBinding, and the constructor registers stateInclude as a contained binding before
 * tagging the root. From then on the parent drives the child: invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's flags and then pass through to stateInclude.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.BarrierListBinding;
import app.databinding.TextPairBinding;
import com.lorvedex.fishes.app.R;

public class FragmentWikiBindingImpl extends BarrierListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the six binding slots; setIncludes records that the root, slot 0, contains one
        // include of layout_home_top_merge whose binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_home_top_merge"}, new int[] {4}, new int[] {R.layout.layout_home_top_merge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemList, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.iconImage, 5);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public FragmentWikiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWikiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[2], (Barrier) bindings[3], (TextPairBinding) bindings[4], (ImageView) bindings[5]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Makes stateInclude hand its rebind requests to this binding, so both are refreshed in
        // the same pass.
        setContainedBinding(this.stateInclude);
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
        // Runs the included binding's pending work in the same pass, after this binding's own
        // flags are cleared.
        ViewDataBinding.executeBindingsOn(stateInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole layout.
        if (stateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the include, so a full rebind covers the views inside
        // layout_home_top_merge.
        stateInclude.invalidateAll();
        requestRebind();
    }
}
