/*
 * Binds a four-slot item layout into ShapeTextItemLayoutBase, with the root ConstraintLayout at
 * slot 0. The id table puts a ShapeableImageView in slot 1 and TextViews in slots 2 and 3.
 * mDirtyFlags is set to 1 by the constructor's closing s() call, reported by q() while nonzero and
 * cleared by h(), each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShapedItemBinding extends ShapeTextItemLayoutBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.e3, 2);
        sViewsWithIds.put(R.id.x2, 3);
    }

    public ShapedItemBinding(DataBindingComponent component, View root) {
        // 4 is the root slot plus the three table slots.
        this(component, root, ViewDataBinding.v(component, root, 4, sIncludes, sViewsWithIds));
    }

    public ShapedItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The two TextViews go in as slot 3 then slot 2, so R.id.x2 precedes R.id.e3 in the
        // superclass arguments. Swapping them still compiles, since both are TextView.
        super(component, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        C(root);
        s();
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        z();
    }
}
