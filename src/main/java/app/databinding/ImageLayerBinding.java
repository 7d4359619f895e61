/*
 * Binds a layout whose root ConstraintLayout holds ImageViews, TextViews and Layer helpers, giving
 * typed access to them through BaseImageLayerBinding. The two-argument constructor has mapBindings
 * fill 15 slots: slot 0 from the root's binding tag, and slots 1 to 14 by ID from the static
 * table. The array constructor casts each slot into the base fields. A pass only clears the dirty
 * flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageLayerBinding extends BaseImageLayerBinding {

    public static final IncludedLayouts sIncludedViews = null;

    /**
     * Each ID maps to one slot: for example R.id.c0 maps to slot 2, which the array constructor
     * casts to ImageView and passes as badgeView, and R.id.P3 maps to slot 14, which is passed as
     * bottomLayer.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U4, 1);
        sViewsWithIds.put(R.id.c0, 2);
        sViewsWithIds.put(R.id.J1, 3);
        sViewsWithIds.put(R.id.T5, 4);
        sViewsWithIds.put(R.id.S5, 5);
        sViewsWithIds.put(R.id.E1, 6);
        sViewsWithIds.put(R.id.u1, 7);
        sViewsWithIds.put(R.id.t1, 8);
        sViewsWithIds.put(R.id.H1, 9);
        sViewsWithIds.put(R.id.w3, 10);
        sViewsWithIds.put(R.id.v3, 11);
        sViewsWithIds.put(R.id.I1, 12);
        sViewsWithIds.put(R.id.Q3, 13);
        sViewsWithIds.put(R.id.P3, 14);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ImageLayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 15 has to cover the highest index in sViewsWithIds, which is 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludedViews, sViewsWithIds));
    }

    public ImageLayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type at one of these IDs differs from the cast fails here with
        // ClassCastException; 0 local fields are observed.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (Layer) bindings[8], (TextView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[3], (Layer) bindings[11], (TextView) bindings[10], (Layer) bindings[14], (TextView) bindings[13], (TextView) bindings[1], (Layer) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the data binding library can find it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll writes under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; requestRebind schedules the pass instead of
            // running it at once.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
