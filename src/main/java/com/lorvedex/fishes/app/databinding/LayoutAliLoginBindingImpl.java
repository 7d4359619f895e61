/*
 * Binds a screen whose ConstraintLayout root includes a toolbar layout and an ali-login content
 * layout and also holds a TextView tagged R.id.title. mapBindings fills a four-slot array: the
 * root at 0, the toolbar binding at 1, the title at 2 and the content binding at 3. The
 * constructor hands slots 1 to 3 to the superclass. Every rebind, pending check and invalidation
 * is passed on to the two included bindings, so the screen counts as up to date only when they are
 * too.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.HeaderBinding;
import app.databinding.LinearConstraintBinding;
import com.lorvedex.fishes.app.R;

public class LayoutAliLoginBindingImpl extends HeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes hang off the root at slot 0: layout_toolbar fills slot 1 and
        // layout_ali_login_content fills slot 3, each paired with the layout resource in the same
        // position.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_ali_login_content"}, new int[] {1, 3}, new int[] {R.layout.layout_toolbar, R.layout.layout_ali_login_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public LayoutAliLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutAliLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearConstraintBinding) bindings[1], (TextView) bindings[2], (AliLoginContentBinding) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers both included bindings as children of this one before the first invalidateAll
        // reaches them.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.content);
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
        ViewDataBinding.executeBindingsOn(content);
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
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }
}
