/*
 * Builds a concrete binding for the ContentHeaderBinding layout with one included layout, on the
 * same pattern as MediaDetailBinding: nine slots from v(...), slot 1 as the layout_toolbar include
 * built from R.layout.j1, slots 2 to 8 cast into ContentHeaderBinding's parameters, and slot 0
 * kept as the root ConstraintLayout. After passing the include to A(...) the constructor calls
 * C(root) and s(). B, q and s forward to toolbarInclude, and h hands it to j(...).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class ProfileFragmentBinding extends ContentHeaderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
            0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.j1});
    }
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.b3, 2);
        viewsWithIds.put(R.id.s4, 3);
        viewsWithIds.put(R.id.N0, 4);
        viewsWithIds.put(R.id.x2, 5);
        viewsWithIds.put(R.id.Z1, 6);
        viewsWithIds.put(R.id.h0, 7);
        viewsWithIds.put(R.id.g, 8);
    }

    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 9, includes, viewsWithIds));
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
        // Pending work in the included toolbar layout also makes this binding report pending.
        if (toolbarInclude.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            // As in MediaDetailBinding, 0x2 pairs with a local field count of 1 passed to the
            // superclass; q() stays true for any nonzero value until h() clears it.
            dirtyFlags = 0x2L;
        }
        toolbarInclude.s();
        z();
    }

    public ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping via viewsWithIds: R.id.g at 8 becomes titleText, R.id.h0 at 7 subtitleText,
        // R.id.N0 at 4 avatarImage, R.id.Z1 at 6 levelText, R.id.b3 at 2 badgeImage and R.id.s4 at
        // 3 headerLayout.
        super(bindingComponent, root, 1, (TextView) bindings[8], (TextView) bindings[7],
            (ShapeableImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5],
            (ShapeableImageView) bindings[2], (ConstraintLayout) bindings[3],
            (LinearConstraintBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        A(toolbarInclude);

        C(root);
        s();
    }
}
