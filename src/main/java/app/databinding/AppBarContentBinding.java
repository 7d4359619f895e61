/*
 * Binds an app-bar screen layout of ten views. A static table maps nine view ids to slots 1–9 of a
 * bindings array, and slot 0 holds the root ConstraintLayout. The second constructor casts each
 * slot to its widget type and hands them to BaseAppBarBinding. Dirty state lives in mDirtyFlags
 * under the instance lock: s() sets it nonzero, q() reports whether it is nonzero and h() clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppBarContentBinding extends BaseAppBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so q() is already true before the constructor's final s() call
     * replaces the value with 1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout6;

    static {
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.U4, 1);
        sViewsWithIds.put(R.id.c0, 2);
        sViewsWithIds.put(R.id.K0, 3);
        sViewsWithIds.put(R.id.m, 4);
        sViewsWithIds.put(R.id.j5, 5);
        sViewsWithIds.put(R.id.o0, 6);
        sViewsWithIds.put(R.id.f2, 7);
        sViewsWithIds.put(R.id.q0, 8);
        sViewsWithIds.put(R.id.G3, 9);
    }

    public AppBarContentBinding(DataBindingComponent component, View root) {
        // 10 is one more than the highest slot in the table (9), counting the root at slot 0.
        this(component, root, ViewDataBinding.v(component, root, 10, sIncludes, sViewsWithIds));
    }

    public AppBarContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are not passed in table order: R.id.m in slot 4 goes in as the AppBarLayout and
        // R.id.U4 in slot 1 as the title TextView. Reordering the table without updating these
        // casts binds the wrong view or throws ClassCastException.
        super(component, root, 0, (AppBarLayout) bindings[4], (ImageView) bindings[2], (MaterialCardView) bindings[6], (MaterialCardView) bindings[8], (CoordinatorLayout) bindings[3], (View) bindings[7], (RecyclerView) bindings[9], (TextView) bindings[1], (ConstraintLayout) bindings[5]);

        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);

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
