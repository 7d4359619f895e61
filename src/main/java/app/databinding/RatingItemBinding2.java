/*
 * Binds a rating card that also contains an included layout. includedLayouts places
 * layout_card_bg_merge inside the view at slot 1 (the cardView) and stores its binding in slot 2,
 * while viewsWithIds fills slots 3 to 7. The three-argument constructor casts the slots into the
 * RatingCardBinding fields, keeps slot 2 as includedBinding and passes it to A. B, q and s act on
 * this binding first and then on includedBinding, and h clears its own flags before passing
 * includedBinding to j.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

public class RatingItemBinding2 extends RatingCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // 8 matches the size given to v: slots 0 to 7, where slot 2 is the include and slots 3 to
        // 7 come from viewsWithIds.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
                1,
                new String[] { "layout_card_bg_merge" },
                new int[] { 2 },
                new int[] { R.layout.n0 }
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.x2, 3);
        viewsWithIds.put(R.id.N0, 4);
        viewsWithIds.put(R.id.A3, 5);
        viewsWithIds.put(R.id.I4, 6);
        viewsWithIds.put(R.id.c0, 7);
    }

    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final CardBgMergeBinding includedBinding;

    public RatingItemBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 8, includedLayouts, viewsWithIds));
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
            mDirtyFlags = 1;
        }
        includedBinding.s();
        z();
    }

    public RatingItemBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.cardview.widget.CardView) content[1],
                (com.google.android.material.imageview.ShapeableImageView) content[7],
                (com.google.android.material.imageview.ShapeableImageView) content[4],
                (android.widget.TextView) content[3],
                (com.ixnenor.ratingbar.MaterialRatingBar) content[5],
                (android.widget.TextView) content[6]
        );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        // includedBinding must be assigned here, before s runs below, because s calls
        // includedBinding.s() and would throw NullPointerException on a null field.
        A(
                includedBinding = (CardBgMergeBinding) content[2]
        );
        C(root);
        s();
    }
}
