/*
 * Maps the inflated tabs layout into TabsBinding's fields. Seven ids get slots 1 to 7, mapBindings
 * returns an eight-slot array with the root in slot 0, and the constructor casts the slots in the
 * superclass's parameter order. dirtyFlags, guarded by the binding's lock, marks whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class TabsBindingImpl extends TabsBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.footer_text, 1);
        sViewsWithIds.put(R.id.appCompatImageButton, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.group4, 4);
        sViewsWithIds.put(R.id.tab_label, 5);
        sViewsWithIds.put(R.id.tab_title, 6);
        sViewsWithIds.put(R.id.switch7, 7);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public TabsBindingImpl(DataBindingComponent component, View root) {
        // Eight slots: the root plus seven ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    public TabsBindingImpl(DataBindingComponent component, View root,
        Object[] bindings) {
        // Slots to fields: 6 (tab_title) titleText, 4 (group4) group, 3 (view_pager) pager, 2
        // (appCompatImageButton) container, 7 (switch7) label1, 5 (tab_label) label2, 1
        // (footer_text) label3.
        super(component, root, 0
            , (TextView) bindings[6]
            , (Group) bindings[4]
            , (ViewPager) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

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
            // Set before scheduling, so hasPendingBindings already reports true while the rebind
            // waits.
            dirtyFlags = 0x1L;
        }
        scheduleRebind();
    }
}
