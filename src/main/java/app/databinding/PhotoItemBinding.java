/*
 * Binds a four-slot list item layout whose root ConstraintLayout is slot 0. The id table places a
 * TextView, an ImageView and a RecyclerView in slots 1, 2 and 3, and these reach ListLayoutBase as
 * ImageView, RecyclerView, TextView. mDirtyFlags, guarded by the instance lock, is set to 1 by s()
 * at the end of construction, reported by q() while nonzero and cleared by h().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoItemBinding extends ListLayoutBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.U4, 1);
        sViewsWithIds.put(R.id.c0, 2);
        sViewsWithIds.put(R.id.G3, 3);
    }

    public PhotoItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.v(component, root, 4, sIncludes, sViewsWithIds));
    }

    public PhotoItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // R.id.c0 in slot 2 is the ImageView and R.id.G3 in slot 3 the RecyclerView. The same ids
        // hold the same widget types in AppBarContentBinding, though at different slot numbers.
        super(component, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        C(root);
        s();
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        z();
    }
}
