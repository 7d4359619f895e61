/*
 * Concrete binding for a collapsing-header screen. It registers nineteen view ids at slots 1 to 19
 * and asks v for a 20-entry bindings array. It then passes the views to the
 * CollapsingHeaderBinding constructor in that type's parameter order, while slot 0 stays in this
 * class as a ConstraintLayout. The views include an AppBarLayout, a CoordinatorLayout, a
 * TabLayout, a ViewPager and app-specific collapsible toolbar classes. After construction, s()
 * sets the dirty flag to 0x1, and q() and h() read and clear it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CollapsibleAppBarBindingImpl extends CollapsingHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slots are per class. R.id.x2 sits at slot 13 here but at slot 3 in the card binding, so
        // index numbers cannot be copied between these tables.
        sViewsWithIds.put(R.id.c5, 1);
        sViewsWithIds.put(R.id.w2, 2);
        sViewsWithIds.put(R.id.k, 3);
        sViewsWithIds.put(R.id.e0, 4);
        sViewsWithIds.put(R.id.A0, 5);
        sViewsWithIds.put(R.id.V4, 6);
        sViewsWithIds.put(R.id.U4, 7);
        sViewsWithIds.put(R.id.B0, 8);
        sViewsWithIds.put(R.id.F2, 9);
        sViewsWithIds.put(R.id.a3, 10);
        sViewsWithIds.put(R.id.k4, 11);
        sViewsWithIds.put(R.id.p, 12);
        sViewsWithIds.put(R.id.x2, 13);
        sViewsWithIds.put(R.id.x5, 14);
        sViewsWithIds.put(R.id.Y0, 15);
        sViewsWithIds.put(R.id.Y1, 16);
        sViewsWithIds.put(R.id.L4, 17);
        sViewsWithIds.put(R.id.H5, 18);
        sViewsWithIds.put(R.id.G5, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CollapsibleAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 counts slot 0 plus the nineteen registered ids, which matches the highest index the
        // constructor reads, bindings[19].
        this(bindingComponent, root, v(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public CollapsibleAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The AppBarLayout comes from slot 3
        // (R.id.k), the first ShapeableImageView from slot 12 (R.id.p), and the ViewPager, last
        // but one, from slot 19 (R.id.G5). The two InterceptFrameLayouts (slots 16 and 18) share a
        // type, as do several ImageViews and TextViews, so swapping their indexes would still
        // compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.lorvedex.fishes.ui.view.CollapsibleToolbarController) bindings[4]
            , (com.lorvedex.fishes.ui.view.CollapsibleToolbar) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (com.ixnenor.common.views.InterceptFrameLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (com.ixnenor.common.views.InterceptFrameLayout) bindings[18]
            );
        // Slot 0 has no id in the table above and is kept only in this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        C(root);
        // The initial dirty bit is set last, after every view reference is stored.
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Bit 0 only; this replaces the all-ones starting value.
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
            // Clearing makes q() return false until s() runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
