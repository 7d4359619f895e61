/*
 * Binds a layout whose only mapped view is its root: with no include or id tables, mapBindings
 * returns one slot, which becomes contentView. Rebind requests set dirtyFlags under the binding's
 * lock and then call scheduleRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleImageBindingImpl extends SimpleImageBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1;

    public SimpleImageBindingImpl(DataBindingComponent component,
        View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public SimpleImageBindingImpl(DataBindingComponent component,
        View root, Object[] bindings) {
        super(component, root, 0
            , (View) bindings[0]
            );
        // contentView is the root here, so this clears the root's layout tag before setRootTag
        // puts this binding on it.
        this.contentView.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        scheduleRebind();
    }
}
