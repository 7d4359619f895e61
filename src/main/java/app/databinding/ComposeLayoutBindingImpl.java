/*
 * Concrete binding for a layout that hosts a ComposeView beside an included toolbar layout. The
 * bindings array has three slots: a ConstraintLayout at 0, the included toolbar binding at 1 and
 * the ComposeView at 2. Unlike the bindings here without an include, it passes localFieldCount 1
 * and forwards each state call to toolbarInclude. s() flags both bindings, q() reports pending
 * work in either, B hands the lifecycle owner to both, and h() clears its own flag and then calls
 * j on the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeLayoutBindingImpl extends ComposeHostBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout_toolbar is included into the root layout at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The three arrays are parallel: the include name, its slot and its layout resource share
        // an index. A second include would need an entry in all three.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {R.layout.j1});
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slot 2 follows the include's slot 1, and it becomes the ComposeView passed to the
        // superclass.
        sViewsWithIds.put(R.id.y0, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComposeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: index 0, the included toolbar and one id-mapped view. IncludedLayouts is sized
        // to the same count.
        this(bindingComponent, root, v(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ComposeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, against 0 in the bindings without an include. Slot 1 is cast
        // to LinearConstraintBinding, not to a View type.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (LinearConstraintBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // toolbarInclude is the slot-1 object stored by the superclass constructor. It is handed
        // to A before C(root) and s() run.
        A(toolbarInclude);
        C(root);
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Bit 1 (0x2) rather than the 0x1 used by bindings without an include; any nonzero
                // value still makes q() true.
                mDirtyFlags = 0x2L;
        }
        // The include is flagged too, so both bindings start with pending work.
        toolbarInclude.s();
        z();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are zero. A pending include alone
        // still makes the result true.
        if (toolbarInclude.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void B(@NonNull v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        // super.B runs first, and the same owner then goes to the include, so both bindings get
        // one lifecycle owner.
        toolbarInclude.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // j receives the include after this binding's flag is cleared, outside the lock.
        j(toolbarInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
