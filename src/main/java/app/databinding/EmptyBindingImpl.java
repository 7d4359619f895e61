/*
 * Binds a layout whose only mapped view is its root: mapBindings is asked for one slot, with no
 * include or id tables, and that slot becomes titleText. A dirtyFlags word, read and written while
 * synchronized on the binding, tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyBindingImpl extends EmptyBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Declared here rather than in EmptyBinding, so only code holding an EmptyBindingImpl can
     * reach it.
     */
    public final TextView titleText;

    public long dirtyFlags = -1;

    public EmptyBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public EmptyBindingImpl(DataBindingComponent component, View root,
        Object[] bindings) {
        super(component, root, 0
            );
        titleText = (TextView) bindings[0];
        // titleText is the root, so this clears the root's layout tag before setRootTag stores
        // this binding on it.
        titleText.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
