/*
 * Builds a concrete binding from an array of root views, with one included layout. The View[]
 * constructor passes the roots, a slot count of 5, the include table and the id table to w(...);
 * the Object[] constructor feeds three slots to ItemSimpleBinding, keeps slot 1 as the included
 * BaseImageBinding and slot 0 as the root ConstraintLayout, then calls D(rootViews) and s(). B, q
 * and s also call the included binding's method of the same name, and h hands it to j(...).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;

public class LoginScreenBinding extends ItemSimpleBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // Sized 5 like the slot count; the entry under index 0 records that slot 1 holds the
        // include tagged layout_login_bottom, built from R.layout.D0.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
            0,
            new String[] {"layout_login_bottom"},
            new int[] {1},
            new int[] {R.layout.D0});
    }
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.U4, 2);
        viewsWithIds.put(R.id.Q5, 3);
        viewsWithIds.put(R.id.p3, 4);
    }

    // views
    public final ConstraintLayout rootLayout;
    // included bottom layout
    public final BaseImageBinding loginBottom;

    public long dirtyFlags = -1L;

    public LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.w(bindingComponent, roots, 5, includes, viewsWithIds));
    }

    @Override
    public void B(androidx.lifecycle.v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        loginBottom.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        androidx.databinding.ViewDataBinding.j(loginBottom);
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's own pending state also counts, so this returns true when either
        // side has work.
        if (loginBottom.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // This dereferences loginBottom, so s() may only run once the constructor has assigned
        // that field; the constructor keeps this by calling s() last.
        loginBottom.s();
        z();
    }

    public LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] rootViews, Object[] bindings) {
        // Slots follow viewsWithIds: R.id.p3 at 4 becomes iconImage, R.id.U4 at 2 labelText and
        // R.id.Q5 at 3 arrowImage; rootViews[0] serves as the superclass root.
        super(bindingComponent, rootViews[0], 0, (ImageView) bindings[4], (TextView) bindings[2],
            (ImageView) bindings[3]);
        this.loginBottom = (BaseImageBinding) bindings[1];
        A(this.loginBottom);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        D(rootViews);
        s();
    }
}
