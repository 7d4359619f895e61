/*
 * Binds the species category page: a ConstraintLayout root with the toolbar include and five views
 * looked up by id. The public constructor maps the tree into seven slots. The private one casts
 * slots 1 to 6 into the superclass in parameter order, registers the toolbar as a contained
 * binding, tags the root and requests a first pass. That pass binds nothing here itself; it resets
 * mDirtyFlags and runs the toolbar's pending bindings.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

public class ActivitySpeciesCategoryBindingImpl extends ActivitySpeciesCategoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 toolbar, 2 cover, 3 nameText, 4 countText, 5 briefText, 6
        // recyclerview; the cast order in the private constructor follows these numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.countText, 4);
        sViewsWithIds.put(R.id.briefText, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public ActivitySpeciesCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySpeciesCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Renumbering the ids above without reordering these casts would put a view in the wrong
        // slot; for example, a TextView landing in slot 2 fails the ImageView cast with a
        // ClassCastException.
        super(bindingComponent, root, 1, (LinearConstraintBinding) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6]);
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
        toolbar.invalidateAll();
        requestRebind();
    }
}
