/*
 * Binds a dialog layout onto CardDetailBinding2: a ConstraintLayout root, a title, an info card, a
 * price text, reply, report and delete texts, and a divider. The public constructor maps the tree
 * into eight slots. The private one hands all of them to the superclass, the root last, then
 * clears the root's tag through rootLayout and requests a first pass. Nothing is bound, so passes
 * only reset mDirtyFlags.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.CardDetailBinding2;
import com.google.android.material.card.MaterialCardView;
import com.lorvedex.fishes.app.R;

public class DialogCommentLongClickBindingImpl extends CardDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.infoCard, 2);
        sViewsWithIds.put(R.id.priceText, 3);
        sViewsWithIds.put(R.id.reply, 4);
        sViewsWithIds.put(R.id.report, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
    }

    public long mDirtyFlags = -1L;

    public DialogCommentLongClickBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogCommentLongClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the superclass keeps the root, so it is read back as rootLayout rather than through
        // an mRoot field of this class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (MaterialCardView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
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
