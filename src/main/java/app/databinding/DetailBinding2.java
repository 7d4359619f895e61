/*
 * Binds a 17-slot layout whose root includes a layout named "layout_toolbar", and passes the views
 * and the included toolbar binding on to DetailBinding. The root takes slot 0, the included
 * binding takes slot 1, and the id table fills slots 2 to 16. setLifecycleOwner, executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding first and then on the toolbar
 * binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvedex.fishes.app.R;

public class DetailBinding2 extends DetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under the view in slot 0, with R.layout.j1 as its layout, and its
        // binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.j1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s4, 2);
        sViewsWithIds.put(R.id.N0, 3);
        sViewsWithIds.put(R.id.x2, 4);
        sViewsWithIds.put(R.id.z1, 5);
        sViewsWithIds.put(R.id.x3, 6);
        sViewsWithIds.put(R.id.o4, 7);
        sViewsWithIds.put(R.id.n4, 8);
        sViewsWithIds.put(R.id.p4, 9);
        sViewsWithIds.put(R.id.y1, 10);
        sViewsWithIds.put(R.id.R5, 11);
        sViewsWithIds.put(R.id.T5, 12);
        sViewsWithIds.put(R.id.r4, 13);
        sViewsWithIds.put(R.id.u3, 14);
        sViewsWithIds.put(R.id.w3, 15);
        sViewsWithIds.put(R.id.q4, 16);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DetailBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded after the super call so the toolbar gets the same owner as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the toolbar's pending bindings in the same
        // call.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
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
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public DetailBinding2(DataBindingComponent component, View root, Object[] objects) {
        // Passes 1 as the local field count, where the layouts without an include pass 0. The
        // first view argument is slot 3, R.id.N0, cast to ImageView.
        super(component, root, 1
                , (ImageView) objects[3], (Guideline) objects[10], (TextView) objects[5], (TextView) objects[4]
                , (ImageView) objects[14], (TextView) objects[15], (ImageView) objects[6], (ImageView) objects[8]
                , (ConstraintLayout) objects[7], (TextView) objects[9], (Layer) objects[16], (Layer) objects[13]
                , (ConstraintLayout) objects[2], (LinearConstraintBinding) objects[1], (ImageView) objects[11], (TextView) objects[12]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Registered before invalidateAll so the toolbar is already marked as contained when the
        // first rebind is requested.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
}
