/*
 * Builds a concrete binding for the MediaCardBinding layout with one included layout. The
 * root-only constructor passes twelve slots, the include table and the id table to v(...); the
 * array constructor spreads slots 1 to 11 over MediaCardBinding's parameters, keeps slot 0 as the
 * root ConstraintLayout, passes the include to A(...), then calls C(root) and s(). B, q and s
 * forward to toolbarInclude's method of the same name, h hands it to j(...), and h, q and s touch
 * dirtyFlags only under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class MediaDetailBinding extends MediaCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // Slot 1 is the include tagged layout_toolbar, built from R.layout.j1;
        // ProfileFragmentBinding declares the same include.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(
            0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.j1});
    }
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.I, 2);
        viewsWithIds.put(R.id.U4, 3);
        viewsWithIds.put(R.id.M2, 4);
        viewsWithIds.put(R.id.L2, 5);
        viewsWithIds.put(R.id.C1, 6);
        viewsWithIds.put(R.id.A2, 7);
        viewsWithIds.put(R.id.x2, 8);
        viewsWithIds.put(R.id.Z1, 9);
        viewsWithIds.put(R.id.s5, 10);
        viewsWithIds.put(R.id.t5, 11);
    }

    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public MediaDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    public void B(androidx.lifecycle.v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        toolbarInclude.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        androidx.databinding.ViewDataBinding.j(toolbarInclude);
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included toolbar layout makes this binding report pending
        // too.
        if (toolbarInclude.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            // Sets 0x2 where the bindings passing a local field count of 0 set 0x1; this one
            // passes a count of 1 to its superclass. Any nonzero value keeps q() true until h()
            // clears it.
            dirtyFlags = 0x2L;
        }
        toolbarInclude.s();
        z();
    }

    public MediaDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping via viewsWithIds: R.id.I at 2 becomes cardView, R.id.C1 at 6 thumbImage, R.id.Z1
        // at 9 titleText, R.id.U4 at 3 captionText, R.id.s5 at 10 leftContainer and R.id.t5 at 11
        // rightContainer.
        super(bindingComponent, root, 1, (CardView) bindings[2], (ImageView) bindings[6],
            (TextView) bindings[9], (TextView) bindings[8], (ShapeableImageView) bindings[7],
            (MaterialCardView) bindings[5], (ShapeableImageView) bindings[4],
            (TextView) bindings[3], (LinearConstraintBinding) bindings[1], (FrameLayout) bindings[10],
            (FrameLayout) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // toolbarInclude is a superclass field already set by the super call, so it is non-null by
        // the time A(...) receives it.
        A(toolbarInclude);

        C(root);
        s();
    }
}
