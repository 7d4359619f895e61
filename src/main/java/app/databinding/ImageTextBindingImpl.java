/*
 * Concrete binding for a layout with two ConstraintLayouts, an ImageView and a TextView. The id
 * table maps three ids to slots 1 to 3, and v fills a four-slot array. Slots 1 to 3 go to
 * ImageTextBinding2 in slot order, while slot 0 stays in mboundView0. After construction, s()
 * leaves the dirty flag at 0x1; q() reports it and h() clears it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends ImageTextBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // R.id.a2 at slot 1 becomes the superclass's rootLayout, so that field holds a second
        // ConstraintLayout, separate from the slot-0 one kept in mboundView0.
        sViewsWithIds.put(R.id.a2, 1);
        sViewsWithIds.put(R.id.m2, 2);
        // R.id.x2 is at slot 3 here, the same slot as in the card binding but not in the other
        // tables.
        sViewsWithIds.put(R.id.x2, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = slot 0 plus the three registered ids.
        this(bindingComponent, root, v(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order happens to match slot order: 1, 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // Clearing leaves q() false until the next s().
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
