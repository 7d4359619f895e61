/*
 * Concrete binding for a layout with a FrameLayout at slot 0 and one TextView. The id table maps
 * R.id.W to slot 1, and v fills a two-slot array. The TextView goes to TextItemBinding2's
 * constructor, while the FrameLayout stays in this class's mboundView0. s(), q() and h() manage
 * the dirty flag as in the other single-layout bindings, starting it at 0x1 after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameTextBindingImpl extends TextItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the only id-mapped slot, which is why two slots are requested below.
        sViewsWithIds.put(R.id.W, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FrameTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 = slot 0 for the FrameLayout plus slot 1 for the TextView.
        this(bindingComponent, root, v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FrameTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the TextView at slot 1 is passed up, with localFieldCount 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The FrameLayout is kept only here, not in the superclass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        C(root);
        // The flag is set after both views are stored.
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Bit 0 replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // After clearing, q() returns false until s() is called.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
