/*
 * Binds a six-slot layout to MainLayoutBase. Slot 0 is the root, slot 1 is the binding of the
 * included "layout_toolbar" layout, and slots 2 to 5 come from the id table. Setting the lifecycle
 * owner, executing, checking for pending work and invalidating each act on this binding and then
 * on the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvedex.fishes.app.R;

public class MainBinding extends MainLayoutBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.j1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R3, 2);
        sViewsWithIds.put(R.id.n, 3);
        sViewsWithIds.put(R.id.w, 4);
        sViewsWithIds.put(R.id.v0, 5);
    }

    /**
     * Holds the root from slot 0, which is separate from MainLayoutBase.rootLayout, filled from
     * slot 4.
     */
    public final ConstraintLayout rootLayout4;

    public long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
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
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bindings without an include set 1 here, while this one sets 2; either way
            // hasPendingBindings then returns true.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public MainBinding(DataBindingComponent component, View root, Object[] objects) {
        // Slot 3 (R.id.n) becomes containerView, and slot 2 (R.id.R3) becomes actionsLayout, the
        // fourth view argument.
        super(component, root, 1
                , (FrameLayout) objects[3], (ConstraintLayout) objects[4], (TextView) objects[5], (LinearLayout) objects[2]
                , (LinearConstraintBinding) objects[1]);
        this.rootLayout4 = (ConstraintLayout) objects[0];
        this.rootLayout4.setTag(null);
        // Follows the super call because toolbarBinding is only assigned there.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
}
