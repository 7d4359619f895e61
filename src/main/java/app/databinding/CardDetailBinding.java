/*
 * Binds a card layout with title, subtitle, thumbnail, divider, container and shadow views.
 * viewsWithIds assigns seven ids to slots 1 to 7, the two-argument constructor passes a size of 8
 * to v, and the three-argument constructor casts each slot into the fields of CardItemBinding2.
 * The root ConstraintLayout is handed to the superclass as content[0] rather than kept in a field
 * here, so the constructor only clears its tag. h, q and s read or write only mDirtyFlags, and s
 * also calls z after the lock is released.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvedex.fishes.app.R;

public class CardDetailBinding extends CardItemBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.J, 1);
        viewsWithIds.put(R.id.U4, 2);
        viewsWithIds.put(R.id.c0, 3);
        viewsWithIds.put(R.id.j2, 4);
        viewsWithIds.put(R.id.x4, 5);
        viewsWithIds.put(R.id.K, 6);
        viewsWithIds.put(R.id.F, 7);
    }

    public long mDirtyFlags = -1L;

    public CardDetailBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        z();
    }

    public CardDetailBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        // Arguments follow the superclass parameter order, not slot order: title is content[7]
        // (R.id.F), while card is content[1] (R.id.J).
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) content[7],
                (com.google.android.material.card.MaterialCardView) content[1],
                (androidx.cardview.widget.CardView) content[6],
                (android.widget.ImageView) content[3],
                (android.widget.LinearLayout) content[4],
                (android.view.View) content[5],
                (android.widget.TextView) content[2],
                (androidx.constraintlayout.widget.ConstraintLayout) content[0]
        );
        this.rootLayout.setTag(null);
        C(root);
        s();
    }
}
