/*
 * Binds a three-slot layout to NameRowBinding. Slot 0 is the root ConstraintLayout, slot 1
 * (R.id.N0) is a ShapeableImageView, and slot 2 (R.id.x2) is a TextView. mDirtyFlags starts at -1
 * so work is pending from the start; invalidateAll sets it to 1 and executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class UserItemBinding extends NameRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Uses the same ids and slots as ProfileItemBinding, but here slot 1 is cast to
     * ShapeableImageView instead of ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.x2, 2);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UserItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public UserItemBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (ShapeableImageView) objects[1], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the root tag is set, so the requested rebind finds every field in place.
        invalidateAll();
    }
}
