/*
 * Binds a four-slot layout to AvatarBinding2. Slot 0 is the root ConstraintLayout, and slots 1 to
 * 3 are a ShapeableImageView and two ImageViews found by id. The flag starts at -1, invalidateAll
 * sets it to 1, and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class ImagePreviewBinding extends AvatarBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.Z2, 2);
        sViewsWithIds.put(R.id.Q0, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ImagePreviewBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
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

    public ImagePreviewBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (ShapeableImageView) objects[1], (ImageView) objects[3], (ImageView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the rebind is requested only once every field
        // is in place.
        invalidateAll();
    }
}
