/*
 * Binds a ConstraintLayout that includes the same inner category layout three times, as firstItem,
 * secondItem and thirdItem, and looks up no views by id. includedLayouts puts the three includes
 * inside the root at slots 1, 2 and 3, so content has 4 slots. localFieldCount is 3, and s sets
 * mDirtyFlags to 8, which is 1 shifted left by 3. B, q and s act on this binding and then on the
 * three items in field order, and h clears its own flags before passing each item to j.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

public class WikiCategoryGroupBinding extends WikiCategoryListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(
                0,
                new String[] {

                        "layout_wiki_category_item_inner",
                        "layout_wiki_category_item_inner",
                        "layout_wiki_category_item_inner"

                },
                new int[] {
                        1, 2, 3
                },
                new int[] {
                        R.layout.n1, R.layout.n1, R.layout.n1
                }
        );
        // Null because every view this binding keeps comes from an include; the root is read from
        // slot 0.
        viewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WikiCategoryGroupBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public void B(@Nullable androidx.lifecycle.v_2 lifecycleOwner) {
        super.B(lifecycleOwner);
        firstItem.B(lifecycleOwner);
        secondItem.B(lifecycleOwner);
        thirdItem.B(lifecycleOwner);
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.j(firstItem);
        androidx.databinding.ViewDataBinding.j(secondItem);
        androidx.databinding.ViewDataBinding.j(thirdItem);
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first item that reports true; for example, a dirty secondItem returns
        // true without q ever being called on thirdItem.
        if (firstItem.q()) {
            return true;
        }
        if (secondItem.q()) {
            return true;
        }
        if (thirdItem.q()) {
            return true;
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        firstItem.s();
        secondItem.s();
        thirdItem.s();
        z();
    }

    public WikiCategoryGroupBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        super(
                bindingComponent,
                root,
                3,
                (WikiCategoryInnerBinding) content[1],
                (WikiCategoryInnerBinding) content[2],
                (WikiCategoryInnerBinding) content[3]
        );
        // Each item is passed to A separately, in the same first, second, third order that the
        // other methods use.
        A(
                firstItem
        );
        A(
                secondItem
        );
        A(
                thirdItem
        );
        // rootLayout is set after the three A calls and before C and s; s then calls s on all
        // three items, which are non-null by this point.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        C(root);
        s();
    }
}
