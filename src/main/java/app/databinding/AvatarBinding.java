/*
 * Binds an avatar layout to its views. The static tables list which ids go to which content slots,
 * and the three-argument constructor casts those slots into the AvatarItemBinding2 fields and its
 * own rootLayout. The constructor ends with s, so a new instance has mDirtyFlags at 1, and q stays
 * true until h clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvedex.fishes.app.R;

public class AvatarBinding extends AvatarItemBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slots 1 to 3 here must match the content indices that the three-argument constructor
        // reads; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.O0, 1);
        viewsWithIds.put(R.id.N0, 2);
        viewsWithIds.put(R.id.x2, 3);
    }

    /**
     * Starts at -1 with all 64 bits set, so q reports true even before s first runs.
     */
    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AvatarBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 4 is the content size needed: slot 0 for the root plus slots 1 to 3 from viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 4, includedLayouts, viewsWithIds));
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

    public AvatarBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        super(
                bindingComponent,
                root,
                0,
                (com.google.android.material.imageview.ShapeableImageView) content[2],
                (android.widget.FrameLayout) content[1],
                (android.widget.TextView) content[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        C(root);
        s();
    }
}
