/*
 * Binds a screen with a collapsing header, toolbar icons, tabs and a ViewPager, and looks up
 * twenty of its views by id. viewsWithIds puts those ids in slots 1 to 20, and the two-argument
 * constructor passes 21 to v so that slot 0 is left for the root. The three-argument constructor
 * casts each slot to the type that the matching CollapsibleHeaderBinding field expects. After the
 * fields are set, the constructor clears the root tag, passes root to C and calls s, which sets
 * mDirtyFlags to 1. No included layouts are declared, so h, q and s touch only mDirtyFlags, and s
 * also calls z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvedex.fishes.app.R;

public class CollapsibleDetailBinding extends CollapsibleHeaderBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers are per binding: R.id.x2 lands in slot 14 here but in slot 3 in
        // AvatarBinding and RatingItemBinding2.
        viewsWithIds.put(R.id.c5, 1);
        viewsWithIds.put(R.id.w2, 2);
        viewsWithIds.put(R.id.k, 3);
        viewsWithIds.put(R.id.e0, 4);
        viewsWithIds.put(R.id.A0, 5);
        viewsWithIds.put(R.id.V4, 6);
        viewsWithIds.put(R.id.q, 7);
        viewsWithIds.put(R.id.U4, 8);
        viewsWithIds.put(R.id.B0, 9);
        viewsWithIds.put(R.id.F2, 10);
        viewsWithIds.put(R.id.a3, 11);
        viewsWithIds.put(R.id.k4, 12);
        viewsWithIds.put(R.id.p, 13);
        viewsWithIds.put(R.id.x2, 14);
        viewsWithIds.put(R.id.x5, 15);
        viewsWithIds.put(R.id.Y0, 16);
        viewsWithIds.put(R.id.Y1, 17);
        viewsWithIds.put(R.id.L4, 18);
        viewsWithIds.put(R.id.H5, 19);
        viewsWithIds.put(R.id.G5, 20);
    }

    /**
     * Starts at -1 like the other bindings; s replaces it with 1, which is 1 shifted left by a
     * localFieldCount of 0.
     */
    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CollapsibleDetailBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        z();
    }

    public CollapsibleDetailBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        // Argument order follows the CollapsibleHeaderBinding parameters, not slot order, so
        // adding or moving an id means editing both lists. For example, tabTitle is content[8]
        // from R.id.U4, and imageMore is content[1] from R.id.c5.
        super(
                bindingComponent,
                root,
                0,
                (com.google.android.material.appbar.AppBarLayout) content[3],
                (com.google.android.material.imageview.ShapeableImageView) content[13],
                (android.widget.ImageView) content[7],
                (com.lorvedex.fishes.ui.view.CollapsibleToolbarController) content[4],
                (com.lorvedex.fishes.ui.view.CollapsibleToolbar) content[5],
                (android.widget.ImageView) content[9],
                (android.widget.TextView) content[16],
                (com.ixnenor.common.views.InterceptFrameLayout) content[17],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) content[2],
                (android.widget.TextView) content[14],
                (android.widget.ImageView) content[10],
                (com.google.android.material.imageview.ShapeableImageView) content[11],
                (android.widget.ImageView) content[12],
                (com.google.android.material.tabs.TabLayout) content[18],
                (android.widget.TextView) content[8],
                (android.view.View) content[6],
                (android.widget.ImageView) content[1],
                (android.widget.TextView) content[15],
                (androidx.viewpager.widget.ViewPager) content[20],
                (com.ixnenor.common.views.InterceptFrameLayout) content[19]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        C(root);
        s();
    }
}
