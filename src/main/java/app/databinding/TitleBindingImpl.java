/*
 * Binds a layout whose root is itself the title TextView: mapBindings is asked for one slot with
 * no include or id tables, and slot 0 becomes titleText. invalidateAll and requestRebind both set
 * dirtyFlags to 0x1 under the binding's lock before a rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBindingImpl extends TitleBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1;

    public TitleBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public TitleBindingImpl(DataBindingComponent component, View root,
        Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[0]
            );
        // Clears the root's layout tag, since titleText is the root; setRootTag then stores this
        // binding on it.
        this.titleText.setTag(null);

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
