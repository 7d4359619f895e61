/*
 * Binds the 23-slot settings layout. Slot 0 is the root ConstraintLayout, slot 1 the included
 * toolbar binding and slots 2–22 the views in the id table; all are cast and passed to
 * BaseSettingsBinding. Each state method covers both levels: s() marks this binding with 2 and
 * calls the toolbar's s(), and q() falls back to the toolbar's q() when its own flags are zero.
 * h() zeroes its own flags and then passes the toolbar to ViewDataBinding.j, and B forwards the
 * lifecycle owner to the toolbar after the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsContentBinding extends BaseSettingsBinding {
    /**
     * Sized 23, the same count that is passed to ViewDataBinding.v below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's closing s() call replaces the value with 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // The toolbar layout is included at index 1 of the root.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.j1});
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.J, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.f, 4);
        sViewsWithIds.put(R.id.g2, 5);
        sViewsWithIds.put(R.id.e, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.u2, 8);
        sViewsWithIds.put(R.id.K, 9);
        sViewsWithIds.put(R.id.Y, 10);
        sViewsWithIds.put(R.id.Z, 11);
        sViewsWithIds.put(R.id.D, 12);
        sViewsWithIds.put(R.id.C, 13);
        sViewsWithIds.put(R.id.L, 14);
        sViewsWithIds.put(R.id.Z0, 15);
        sViewsWithIds.put(R.id.b1, 16);
        sViewsWithIds.put(R.id.h2, 17);
        sViewsWithIds.put(R.id.a1, 18);
        sViewsWithIds.put(R.id.a, 19);
        sViewsWithIds.put(R.id.c, 20);
        sViewsWithIds.put(R.id.b, 21);
        sViewsWithIds.put(R.id.r2, 22);
    }

    public SettingsContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.v(component, root, 23, sIncludes, sViewsWithIds));
    }

    public SettingsContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order. Slot 19 (R.id.a) is
        // fourthItemText, slot 21 (R.id.b) its Layer and slot 20 (R.id.c) its icon; slot 8
        // (R.id.u2) is the SwitchCompat and slot 22 (R.id.r2) the footer text. localFieldCount is
        // 1, as in the other bindings that include a toolbar.
        super(component, root, 1, (TextView) bindings[19], (Layer) bindings[21], (ImageView) bindings[20], (TextView) bindings[3], (Layer) bindings[6], (ImageView) bindings[4], (Layer) bindings[13], (TextView) bindings[12], (CardView) bindings[2], (CardView) bindings[9], (CardView) bindings[14], (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[15], (Layer) bindings[18], (ImageView) bindings[16], (View) bindings[5], (View) bindings[17], (TextView) bindings[22], (TextView) bindings[7], (SwitchCompat) bindings[8], (LinearConstraintBinding) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The order is A on the child, C on the root, then s(). Because s() also calls
        // toolbarBinding.s(), the child ends construction marked too.
        A(toolbarBinding);
        C(root);
        s();
    }

    @Override
    public void B(v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        toolbarBinding.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // The call on the toolbar runs after the lock on this binding is released.
        ViewDataBinding.j(toolbarBinding);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // This is consulted only when this binding's own flags are zero, so a dirty toolbar alone
        // still makes this binding report dirty.
        return toolbarBinding.q();
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        toolbarBinding.s();
        z();
    }
}
