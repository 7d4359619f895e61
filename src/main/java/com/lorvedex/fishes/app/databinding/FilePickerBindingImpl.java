/*
 * Concrete file_picker binding. mapBindings fills eight slots; the private constructor casts slots
 * 1 to 7 to the View, ImageView, TextView and RecyclerView types the base class declares and keeps
 * slot 0 as the ConstraintLayout root. It then tags the root and calls invalidateAll, which sets
 * one dirty bit and asks for a rebind; executeBindings has nothing to bind and only resets the
 * bits.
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
import com.lorvedex.fishes.app.R;

public class FilePickerBindingImpl extends FilePickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.folderButton, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.confirm, 6);
        sViewsWithIds.put(R.id.list, 7);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public FilePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot, 7 for list, plus one for the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FilePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // toolbar and folderButton are cast only to View, so any widget type under those ids
        // passes, while the other casts fail if the layout changes those views' types.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7]);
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
