/*
 * Binds the comments dialog: a ConstraintLayout root and the included layout_comment_bottom_2 bar,
 * the only two slots mapBindings fills. Construction casts slot 1 to LayoutCommentBottom2Binding,
 * registers it as a contained binding, tags the root and calls invalidateAll. Every pass clears
 * this binding's flags and runs the comment bar's pending bindings, and hasPendingBindings also
 * reports the bar's own pending work.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class DialogCommentsBindingImpl extends DialogCommentsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares the comment bar include inside the root at slot 0 and stores its binding in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_comment_bottom_2"}, new int[] {1}, new int[] {R.layout.layout_comment_bottom_2});
        sViewsWithIds = new SparseIntArray();
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public DialogCommentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutCommentBottom2Binding) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.commentBottom);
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
        ViewDataBinding.executeBindingsOn(commentBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh also rebinds the comment bar, not just
        // this binding.
        commentBottom.invalidateAll();
        requestRebind();
    }
}
