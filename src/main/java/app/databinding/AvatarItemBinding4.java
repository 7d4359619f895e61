/*
 * Binds a three-view item layout whose root ConstraintLayout is slot 0, with a ShapeableImageView
 * in slot 1 and a TextView in slot 2 passed to ShapeItemLayoutBase. mDirtyFlags is guarded by the
 * instance lock: s() sets it to 1, q() tests it and h() zeroes it. The constructor ends with s(),
 * so a new binding reports dirty until h() runs.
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

public class AvatarItemBinding4 extends ShapeItemLayoutBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.x2, 2);
    }

    public AvatarItemBinding4(DataBindingComponent component, View root) {
        // 3 is the root slot plus table slots 1 and 2.
        this(component, root, ViewDataBinding.v(component, root, 3, sIncludes, sViewsWithIds));
    }

    public AvatarItemBinding4(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2]);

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
