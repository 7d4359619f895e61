/*
 * Concrete TextView binding in which the root itself is the only bound view. With no include or id
 * tables, v is asked for one slot, and slot 0 becomes the superclass's textView field. The
 * constructor ends with s(), leaving the dirty flag at 0x1; q() reports it and h() clears it, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBindingImpl extends TextOnlyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the only view is at slot 0, which needs no id entry.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 only.
        this(bindingComponent, root, v(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // There is no mboundView0 here; the tag is cleared through the superclass field.
        this.textView.setTag(null);
        C(root);
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Bit 0 replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // After this, q() returns false until s() runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
