/*
 * Concrete binding for the identify-selection screen, built on TabListBinding. It maps a list, a
 * search field, an empty-state label, a tab bar and an included toolbar, and passes its rebinding
 * on to that toolbar. Pending work is one dirty flag under the instance lock. hasPendingBindings
 * and invalidateAll also check or reset the toolbar's binding, and executeBindings runs the
 * toolbar's bindings after clearing its own flag.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LinearConstraintBinding;
import app.databinding.TabListBinding;
import com.google.android.material.tabs.TabLayout;
import com.lorvedex.fishes.app.R;

public class ActivityIdentifySelectionBindingImpl extends TabListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 to 4 are the views with ids listed below, and 5 is the
        // included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include sits inside slot 0, the root, and its binding is stored in slot 5.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.searchEdit, 2);
        sViewsWithIds.put(R.id.emptyLabel, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public ActivityIdentifySelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 6 from the root using sIncludes and sViewsWithIds; the
        // private constructor then casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityIdentifySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot numbers in the static block; moving an index there without
        // changing it here ends in a ClassCastException.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (TabLayout) bindings[4], (LinearConstraintBinding) bindings[5]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this one.
        setContainedBinding(this.toolbarInclude);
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
        // The toolbar's bindings run after this binding's own flag is cleared, in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the toolbar has it, so a caller that checks this
        // binding still reaches the toolbar.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before requestRebind, so the coming pass rebinds both.
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
