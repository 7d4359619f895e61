/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar and six TextViews, which
 * are passed to the BaseListBinding constructor. mapBindings fills 8 slots: the root in slot 0,
 * the toolbar binding in slot 1, and the TextViews found by ID in slots 2 to 7. The array
 * constructor registers the toolbar as contained. Each pass, invalidation and lifecycle owner is
 * then passed on to it; nothing is bound in this layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarContentBinding extends BaseListBinding {
    /**
     * The table is created in the field initializer and filled by the static block below, so it is
     * complete before any constructor reads it.
     */
    @Nullable
    public static final IncludedLayouts sIncludedViews =
            new IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds the toolbar include, whose binding lands in slot 1.
        sIncludedViews.setIncludes(0,
                new String[] { "layout_toolbar" },
                new int[] { 1 },
                new int[] { com.lorvedex.fishes.app.R.layout.j1 });
        // Each of the six IDs maps to one TextView slot: R.id.U4 maps to slot 2, the fifth
        // TextView argument to the super constructor, and R.id.n5 maps to slot 7, the last
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvedex.fishes.app.R.id.U4, 2);
        sViewsWithIds.put(com.lorvedex.fishes.app.R.id.A4, 3);
        sViewsWithIds.put(com.lorvedex.fishes.app.R.id.H0, 4);
        sViewsWithIds.put(com.lorvedex.fishes.app.R.id.B4, 5);
        sViewsWithIds.put(com.lorvedex.fishes.app.R.id.I0, 6);
        sViewsWithIds.put(com.lorvedex.fishes.app.R.id.n5, 7);
    }
    /**
     * A nonzero value means a pass is pending; the constructor's invalidateAll replaces the -1
     * initial value with 2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 has to cover the highest index in sViewsWithIds, which is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }
    public ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order fixes which slot each super-class field receives, and a view of
        // another type at one of these IDs fails its cast here.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (LinearConstraintBinding) bindings[1]
                , (TextView) bindings[7]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This has to follow the super call, which sets toolbarBinding; registering the toolbar
        // routes its rebind requests through this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll writes under the same lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Brings the toolbar up to date in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass pending here or in the toolbar counts; the toolbar is asked only when this
            // binding's own flag is clear.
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
                // Any nonzero value reads as pending; the toolbar is invalidated too before
                // requestRebind schedules the pass.
                mDirtyFlags = 2;
        }
            toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // The toolbar gets the same owner, so it follows this binding's lifecycle.
            this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
