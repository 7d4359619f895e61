/*
 * Binds a three-slot layout to ItemCardLayoutBase. Slot 0 is the root ConstraintLayout, slot 1
 * (R.id.N0) is the ImageView, and slot 2 (R.id.x2) is the TextView. mDirtyFlags starts at -1,
 * invalidateAll sets it to 1, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

public class ProfileItemBinding extends ItemCardLayoutBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.x2, 2);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ProfileItemBinding(DataBindingComponent component, View root) {
        // The count of 3 covers the root and both ids, and the array returned is what the
        // three-argument constructor casts.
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

    public ProfileItemBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (ImageView) objects[1], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // The layout's own tag is cleared and the root tag set before invalidateAll requests the
        // first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
