/*
 * Binds a ConstraintLayout that includes the inner category layout twice, as the first and second
 * fields of DualInnerBinding, and looks up no views by id. includedLayouts places both includes in
 * the root at slots 1 and 2, which gives the content size of 3 passed to v. localFieldCount is 2,
 * and s sets mDirtyFlags to 4, which is 1 shifted left by 2. B, q and s act on this binding and
 * then on first and second, and h clears its own flags before passing each item to j.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

public class WikiCategoryPairBinding extends DualInnerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(
                0,
                new String[] {

                        "layout_wiki_category_item_inner",
                        "layout_wiki_category_item_inner"

                },
                new int[] {
                        1, 2
                },
                new int[] {
                        R.layout.n1, R.layout.n1
                }
        );
        viewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WikiCategoryPairBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public void B(@Nullable androidx.lifecycle.v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        first.B(lifecycleOwner);
        second.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.j(first);
        androidx.databinding.ViewDataBinding.j(second);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // first is checked before second, and a true result from first skips the call on second.
        if (first.q()) {
            return true;
        }
        if (second.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            // The value is 4 here, against 8 in WikiCategoryGroupBinding and 2 in
            // ToolbarPagerBinding; in each case it is 1 shifted left by the count of included
            // bindings passed as localFieldCount.
            mDirtyFlags = 4;
        }
        first.s();
        second.s();
        z();
    }

    public WikiCategoryPairBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        super(
                bindingComponent,
                root,
                2,
                (WikiCategoryInnerBinding) content[1],
                (WikiCategoryInnerBinding) content[2]
        );
        A(
                first
        );
        A(
                second
        );
        // The root is read from slot 0 only after both includes have been passed to A; s on the
        // last line then reaches first and second through their fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        C(root);
        s();
    }
}
