/*
 * Concrete FrameLayout binding in which the root itself is the only bound view. With no include or
 * id tables, v is asked for a single slot, and slot 0 becomes the superclass's frameLayout field.
 * Construction ends by setting the dirty flag to 0x1, which q() reports as pending and h() clears,
 * all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the only view is the one at slot 0, which needs no id
        // entry.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 only.
        this(bindingComponent, root, v(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // There is no separate mboundView0 here. The slot-0 view is the superclass field, so its
        // tag is cleared through frameLayout.
        this.frameLayout.setTag(null);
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
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // Clears every bit; q() returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
