/*
 * Binds a ConstraintLayout that includes a toolbar layout and holds a ViewPager2. includedLayouts
 * puts layout_toolbar inside the root at slot 1, and viewsWithIds puts R.id.v1 in slot 2. The
 * three-argument constructor casts slot 1 to LinearConstraintBinding and slot 2 to the pager.
 * localFieldCount is 1 here, and s sets mDirtyFlags to 2, which is 1 shifted left by that count.
 * B, q and s act on this binding and then on the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

public class ToolbarPagerBinding extends PagerLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // 3 equals the content size passed to v: one slot each for the root, the include and the
        // pager.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(
                0,
                new String[] { "layout_toolbar" },
                new int[] { 1 },
                new int[] { R.layout.j1 }
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v1, 2);
    }

    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarPagerBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public void B(@Nullable androidx.lifecycle.v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        includedBinding.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.j(includedBinding);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        includedBinding.s();
        z();
    }

    public ToolbarPagerBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        super(
                bindingComponent,
                root,
                1,
                (androidx.viewpager2.widget.ViewPager2) content[2],
                (LinearConstraintBinding) content[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        // The PagerLayoutBinding constructor has already set includedBinding by this point, so
        // both A and the later s call see a non-null binding.
        A(
                includedBinding
        );
        C(root);
        s();
    }
}
