/*
 * Concrete binding for the card layout. A static table assigns eight view ids to slots 1 to 8, and
 * the first constructor hands that table and a slot count of 9 to v. The second constructor
 * unpacks the resulting Object[] into the eight base-class views plus the CardView at slot 0.
 * Construction ends with C(root) and s(), leaving the dirty flag at 0x1. q() reports true while
 * any flag bit is set and h() clears them, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardItemBindingImpl extends CardItemBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array read by the constructor. For example,
        // R.id.b0 at slot 5 becomes titleText and R.id.N0 at slot 1 becomes thumbImage.
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.E5, 2);
        sViewsWithIds.put(R.id.x2, 3);
        sViewsWithIds.put(R.id.B1, 4);
        sViewsWithIds.put(R.id.b0, 5);
        sViewsWithIds.put(R.id.D1, 6);
        sViewsWithIds.put(R.id.V0, 7);
        sViewsWithIds.put(R.id.f0, 8);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one slot for index 0 plus the eight ids registered above. Adding a view id needs
        // both this count and the table updated.
        this(bindingComponent, root, v(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, and the casts follow the base constructor's parameter order, not
        // slot order. For example, slot 8 (R.id.f0) is passed second, as coverImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 has no entry in the id table. It is kept only in this class's field, not passed
        // to the superclass.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // s() runs last, so the flag is set only after every view reference has been stored.
        C(root);
        s();
    }

    @Override
    public void s() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean q() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            // After this, q() returns false until s() sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
