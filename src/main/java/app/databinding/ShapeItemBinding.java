/*
 * Binds a five-slot layout to ListItemLayoutBase, with slot 0 as the root ConstraintLayout and
 * slots 1 to 4 found by id. The two-argument constructor gets the slots from mapBindings. The
 * three-argument one casts them, stores the root and calls invalidateAll, and the flag then stays
 * nonzero until executeBindings clears it.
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

public class ShapeItemBinding extends ListItemLayoutBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.G0, 2);
        sViewsWithIds.put(R.id.p, 3);
        sViewsWithIds.put(R.id.D2, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ShapeItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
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

    public ShapeItemBinding(DataBindingComponent component, View root, Object[] objects) {
        // Slots are reordered for the superclass: slot 3 (R.id.p) becomes avatarView and slot 1
        // (R.id.N0) becomes thumbnailView, while slots 2 and 4 give nameView and timeView.
        super(component, root, 0
                , (ShapeableImageView) objects[3], (TextView) objects[2], (ShapeableImageView) objects[1]
                , (TextView) objects[4]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
