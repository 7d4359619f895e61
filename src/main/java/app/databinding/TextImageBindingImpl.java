/*
 * Concrete binding for a layout with a ConstraintLayout at slot 0, an ImageView and two TextViews.
 * The id table maps three ids to slots 1 to 3, and v fills a four-slot array. The views go to
 * TextImageBinding out of slot order, and slot 0 stays in this class's rootLayout field. s()
 * leaves the dirty flag at 0x1 after construction; q() and h() read and clear it under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextImageBindingImpl extends TextImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.m2 at slot 1 becomes iconImage, and R.id.z1 at slot 2 becomes
        // titleText.
        sViewsWithIds.put(R.id.m2, 1);
        sViewsWithIds.put(R.id.z1, 2);
        sViewsWithIds.put(R.id.V3, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = slot 0 plus the three registered ids.
        this(bindingComponent, root, v(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TextImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 2, 1, 3 because the superclass takes titleText before iconImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // This rootLayout field belongs to this class; the superclass declares none.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Any nonzero value counts as pending.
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
