/*
 * Binds a layout whose root is a single ImageView, with no included layouts and no ID table. The
 * two-argument constructor maps one slot, and the array constructor takes the root from slot 0.
 * Nothing is bound to the view, so the dirty flag only records that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBinding extends BaseImageBinding {

    /**
     * Both tables are null because only the tagged root in slot 0 is mapped; there is nothing to
     * include or look up by ID.
     */
    public static final IncludedLayouts sIncludedViews = null;

    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView imageView;

    public long mDirtyFlags = -1L;

    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludedViews, sViewsWithIds));
    }

    public ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes nothing.
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.imageView.setTag(null);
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
            // Any nonzero value reads as pending; requestRebind schedules the pass that clears it
            // back to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
