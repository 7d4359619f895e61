/*
 * Binds the 22-slot detail layout. Slot 0 is the root ConstraintLayout, slot 1 is a nested toolbar
 * binding from the include table, and slots 2–21 come from the id table; all are cast and passed
 * into BaseDetailBinding. Every state method also reaches the child: q() is true if either binding
 * is dirty, s() marks both, h() clears this one and then passes the toolbar to ViewDataBinding.j,
 * and B hands the same lifecycle owner to both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailContentBinding extends BaseDetailBinding {
    /**
     * Sized 22, the same count that is passed to ViewDataBinding.v below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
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
        sViewsWithIds.put(R.id.T2, 3);
        sViewsWithIds.put(R.id.S2, 4);
        sViewsWithIds.put(R.id.V2, 5);
        sViewsWithIds.put(R.id.U2, 6);
        sViewsWithIds.put(R.id.v, 7);
        sViewsWithIds.put(R.id.K, 8);
        sViewsWithIds.put(R.id.K5, 9);
        sViewsWithIds.put(R.id.M5, 10);
        sViewsWithIds.put(R.id.N5, 11);
        sViewsWithIds.put(R.id.g2, 12);
        sViewsWithIds.put(R.id.L5, 13);
        sViewsWithIds.put(R.id.q3, 14);
        sViewsWithIds.put(R.id.s3, 15);
        sViewsWithIds.put(R.id.t3, 16);
        sViewsWithIds.put(R.id.r3, 17);
        sViewsWithIds.put(R.id.L, 18);
        sViewsWithIds.put(R.id.p5, 19);
        sViewsWithIds.put(R.id.o5, 20);
        sViewsWithIds.put(R.id.q5, 21);
    }

    public DetailContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.v(component, root, 22, sIncludes, sViewsWithIds));
    }

    public DetailContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are not in parameter order: R.id.v in slot 7 becomes topCardText, R.id.J in slot 2
        // the top card and R.id.L in slot 18 the bottom card. localFieldCount is 1 here, where the
        // bindings without an include pass 0.
        super(component, root, 1, (TextView) bindings[7], (CardView) bindings[2], (CardView) bindings[8], (CardView) bindings[18], (View) bindings[12], (TextView) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[6], (ImageView) bindings[5], (TextView) bindings[14], (Layer) bindings[17], (ImageView) bindings[15], (TextView) bindings[16], (LinearConstraintBinding) bindings[1], (TextView) bindings[20], (ConstraintLayout) bindings[19], (ImageView) bindings[21], (TextView) bindings[9], (Layer) bindings[13], (ImageView) bindings[10], (TextView) bindings[11]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The order is A on the child, then C on the root, then s(). Because s() also calls
        // toolbarBinding.s(), the child ends construction marked as well.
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

        // Own flags are cleared inside the lock, but the call on the toolbar binding runs after
        // the lock is released.
        ViewDataBinding.j(toolbarBinding);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // This is reached only when this binding's own flags are zero. For example, after h() has
        // cleared them, a dirty toolbar still makes this method return true.
        return toolbarBinding.q();
    }

    @Override
    public void s() {
        synchronized (this) {
            // Any nonzero value makes q() report dirty; this class uses 2, while the bindings
            // without an include use 1.
            mDirtyFlags = 2L;
        }

        toolbarBinding.s();
        z();
    }
}
