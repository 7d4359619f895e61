/*
 * Builds a concrete binding whose whole layout is a single EditText handed to BaseEditBinding.
 * With no includes and no id table, v(...) gets one slot, and slot 0 goes to the superclass
 * constructor. dirtyFlags follows the same s(), h(), q() cycle under synchronized(this) as
 * ItemRowBinding and PlayerScreenBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

public class SearchInputBinding extends BaseEditBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.v(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void s() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        z();
    }

    public SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[0]);
        // inputEdit is inherited, so it can only be used here, after the super call has assigned
        // it.
        inputEdit.setTag(null);

        C(root);
        s();
    }
}
