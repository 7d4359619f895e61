/*
 * Binds a ConstraintLayout that holds an icon and a label. viewsWithIds puts R.id.Q1 in slot 1 and
 * R.id.R4 in slot 2, and the two-argument constructor sizes content at 3. The three-argument
 * constructor casts slot 1 to the ImageView icon and slot 2 to the TextView label of
 * IconLabelItemBinding. It then clears the root tag, passes root to C and calls s, which leaves
 * mDirtyFlags at 1 until h resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvedex.fishes.app.R;

public class IconLabelBinding extends IconLabelItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Q1, 1);
        viewsWithIds.put(R.id.R4, 2);
    }

    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IconLabelBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flags under the same lock that h and s use to write them, so it returns true right
     * after construction.
     */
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

    public IconLabelBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] content
    ) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) content[1],
                (android.widget.TextView) content[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) content[0];
        this.rootLayout.setTag(null);
        C(root);
        s();
    }
}
