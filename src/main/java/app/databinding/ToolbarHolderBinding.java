/*
 * Wraps an included toolbar binding and a FrameLayout inside a root ConstraintLayout and passes
 * them to ToolbarContainerBase. The include table puts the toolbar at slot 1 and the id table puts
 * the FrameLayout at slot 2, for three slots in all. s() marks both this binding (with 2) and the
 * toolbar, and q() reports dirty if either is. h() clears its own flags before passing the toolbar
 * to ViewDataBinding.j, and B gives both bindings the same lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarHolderBinding extends ToolbarContainerBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // The toolbar layout is included at index 1 of the root.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.j1});
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(com.ixnenor.common.R.id.a, 2);
    }

    public ToolbarHolderBinding(DataBindingComponent component, View root) {
        // 3 covers the root, the toolbar include and the FrameLayout.
        this(component, root, ViewDataBinding.v(component, root, 3, sIncludes, sViewsWithIds));
    }

    public ToolbarHolderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The FrameLayout's slot-2 id is taken from another package's R class, not this app's R,
        // so renaming that id there breaks the table.
        super(component, root, 1, (FrameLayout) bindings[2], (LinearConstraintBinding) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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

        // This runs after the lock on this binding is released.
        ViewDataBinding.j(toolbarBinding);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // This is reached only when this binding's own flags are zero, so a dirty toolbar alone
        // still reports this binding dirty.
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
