/*
 * Binds a 23-slot layout to DetailLayoutBase. Slot 0 is the root ConstraintLayout, slot 1 is the
 * binding of the included "layout_toolbar" layout, and slots 2 to 22 come from the id table. The
 * two-argument constructor has mapBindings fill the slots, and the three-argument one casts them
 * in the superclass's parameter order. Lifecycle owner, execution, pending checks and invalidation
 * all go to this binding first and then to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvedex.fishes.app.R;

public class DetailScreenBinding2 extends DetailLayoutBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 23 slots that the two-argument constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.j1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.J, 2);
        sViewsWithIds.put(R.id.F1, 3);
        sViewsWithIds.put(R.id.l, 4);
        sViewsWithIds.put(R.id.C5, 5);
        sViewsWithIds.put(R.id.S, 6);
        sViewsWithIds.put(R.id.B2, 7);
        sViewsWithIds.put(R.id.U, 8);
        sViewsWithIds.put(R.id.g2, 9);
        sViewsWithIds.put(R.id.T, 10);
        sViewsWithIds.put(R.id.C0, 11);
        sViewsWithIds.put(R.id.E0, 12);
        sViewsWithIds.put(R.id.h2, 13);
        sViewsWithIds.put(R.id.D0, 14);
        sViewsWithIds.put(R.id.f3, 15);
        sViewsWithIds.put(R.id.h3, 16);
        sViewsWithIds.put(R.id.i2, 17);
        sViewsWithIds.put(R.id.g3, 18);
        sViewsWithIds.put(R.id.u5, 19);
        sViewsWithIds.put(R.id.w5, 20);
        sViewsWithIds.put(R.id.v5, 21);
        sViewsWithIds.put(R.id.L1, 22);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings; invalidateAll
     * later sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public DetailScreenBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar runs after this binding's flags are cleared, inside the same call.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding is clean but the toolbar is not, the answer is still true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated before the rebind request, so both bindings are dirty when
        // executeBindings next runs.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public DetailScreenBinding2(DataBindingComponent component, View root, Object[] objects) {
        // For example, R.id.l is slot 4 and becomes titleView, the first view argument, while slot
        // 22, R.id.L1, becomes nameView, the tenth.
        super(component, root, 1
                , (TextView) objects[4], (CardView) objects[2], (TextView) objects[6], (Layer) objects[10]
                , (ImageView) objects[8], (TextView) objects[11], (Layer) objects[14], (ImageView) objects[12]
                , (ImageView) objects[3], (TextView) objects[22], (View) objects[9], (View) objects[13]
                , (View) objects[17], (View) objects[7], (TextView) objects[15], (Layer) objects[18]
                , (ImageView) objects[16], (LinearConstraintBinding) objects[1], (TextView) objects[19]
                , (Layer) objects[21], (ImageView) objects[20], (TextView) objects[5]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Must follow the super call, since toolbarBinding is only assigned there.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
}
