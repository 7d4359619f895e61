/*
 * Binds a search bar layout that includes a toolbar. The include table places the layout_toolbar
 * binding in slot 1, and the id table places three views in slots 2 to 4 of a five-slot array. The
 * constructor casts them into SearchBarBinding2's fields and registers the toolbar binding as a
 * child. Lifecycle owners, invalidation, execution and the pending check are each forwarded to the
 * child, so parent and toolbar stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class SearchBarBindingImpl extends SearchBarBinding2 {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the included toolbar, and the three ids below.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 2);
        sViewsWithIds.put(R.id.button2, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public SearchBarBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchBarBindingImpl(DataBindingComponent component, View root,
        Object[] bindings) {
        // Slots to fields: 4 (title_text) titleText, 1 the toolbar binding, 3 (button2)
        // inputField, 2 (guideline3) container; a view of another type throws ClassCastException.
        super(component, root, 1
            , (TextView) bindings[4]
            , (LinearConstraintBinding) bindings[1]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // With the toolbar registered as contained, its rebind requests go through this binding.
        setContainedBinding(toolbarInclude);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(v_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Runs the toolbar's pending bindings after clearing the parent's flags, so one execution
        // covers both.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the toolbar is dirty, even if this binding's own flags are
        // zero.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
