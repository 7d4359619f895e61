/*
 * Concrete graphic_captcha binding. mapBindings fills two slots, the ConstraintLayout root and
 * captchaView at slot 1, which the private constructor casts to CaptchaView for the base class.
 * After tagging the root it calls invalidateAll; there are no variables, so executeBindings only
 * clears mDirtyFlags and hasPendingBindings only tests it.
 */
package com.lorvedex.fishes.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.callezo.captcha.widget.CaptchaView;
import com.lorvedex.fishes.app.R;

public class GraphicCaptchaBindingImpl extends GraphicCaptchaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captchaView, 1);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public GraphicCaptchaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 2 covers the root and the single captcha slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GraphicCaptchaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fails with ClassCastException if the view under R.id.captchaView is not a CaptchaView.
        super(bindingComponent, root, 0, (CaptchaView) bindings[1]);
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
