/*
 * Binds the five-slot search layout into BaseSearchBinding. Slot 0 is a root ConstraintLayout kept
 * in rootLayout7, separate from the inherited rootLayout, which here receives the LinearLayout
 * from slot 1. Slots 2–4 supply the RecyclerView, the EditText and the no-data TextView.
 * mDirtyFlags is set to 1 by s() at the end of construction, read by q() and cleared by h(), each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchContentBinding extends BaseSearchBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout7;

    static {
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.U4, 1);
        sViewsWithIds.put(R.id.G3, 2);
        sViewsWithIds.put(R.id.G0, 3);
        sViewsWithIds.put(R.id.J0, 4);
    }

    public SearchContentBinding(DataBindingComponent component, View root) {
        // 5 is the root slot plus the four table slots.
        this(component, root, ViewDataBinding.v(component, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // R.id.G0 in slot 3 becomes etInput, R.id.J0 in slot 4 becomes noDataText, and the
        // LinearLayout from R.id.U4 in slot 1 becomes the inherited rootLayout.
        super(component, root, 0, (EditText) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[2], (LinearLayout) bindings[1]);

        // This field is distinct from the inherited rootLayout; code that needs the outermost view
        // must use this one.
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);

        C(root);
        s();
    }

    @Override
    public void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void s() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        z();
    }
}
