/*
 * Concrete binding whose layout is a single ImageView. With no include or id tables, v is asked
 * for one slot, and the EmptyBaseBinding superclass receives no views, so the ImageView is kept
 * only in mboundView0. s() sets the dirty flag to 0x1 at the end of construction, q() reports it
 * and h() clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageOnlyBindingImpl extends EmptyBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the only view is at slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView0;

    public ImageOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, v(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ImageOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component, root and local field count 0 are passed up; the superclass
        // constructor takes no view arguments.
        super(bindingComponent, root, 0
            );
        // Slot 0 is cast to ImageView; a different view type there would throw ClassCastException
        // here.
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        C(root);
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Bit 0 replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // Clears all bits so that q() returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
