/*
 * Builds a concrete row binding on top of ListItemBinding. The root-only constructor passes the
 * result of v(...), with a count of 3 and the id table, as the bindings array; the array
 * constructor casts slots 1 and 2 for the superclass, keeps slot 0 as the root ConstraintLayout,
 * then calls C(root) and s(). dirtyFlags, guarded by synchronized(this), is set by s(), cleared by
 * h() and tested by q().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;

public class ItemRowBinding extends ListItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Q1, 1);
        viewsWithIds.put(R.id.R4, 2);
    }

    // views
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so q() would report pending work; the constructor's final s() call
     * replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        z();
    }

    public ItemRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewsWithIds: R.id.Q1, registered at 1, becomes iconImage and R.id.R4, at
        // 2, becomes labelText; slot 0 is the root.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        C(root);
        s();
    }
}
