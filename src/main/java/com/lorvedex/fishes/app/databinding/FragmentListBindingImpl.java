/*
 * Binds fragment_list to RecyclerBinding, passing the single RecyclerView found in slot 1. Unlike
 * the dialog bindings, it keeps no reference to the root: it clears the root's tag through the raw
 * slot 0, attaches itself with setRootTag and calls invalidateAll. executeBindings resets
 * mDirtyFlags without reading it, since there is nothing to bind.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.RecyclerBinding;
import com.lorvedex.fishes.app.R;

/**
 * Impl of fragment_list: the list fragments (search keys and results, a user's identifications) that
 * read only recyclerview. layout_search_key and identify_search_result are aliases of this file.
 */
public class FragmentListBindingImpl extends RecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and recyclerview at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout whose recyclerview id is missing gives a null slot here, and one where that
        // view is not a RecyclerView gives a ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
