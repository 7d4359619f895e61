/*
 * Maps the inflated bottom-bar layout into MainBottomBarBinding's fields. The static table assigns
 * eight ids, one of them from another module's R class, to slots 1 to 8. mapBindings then fills a
 * nine-slot array with the root coordinator in slot 0, and the constructor casts the slots into
 * the superclass fields. dirtyFlags, guarded by the binding's lock, marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvedex.fishes.app.R;

public class MainBottomBarBindingImpl extends MainBottomBarBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This id comes from com.ixnenor.common's R class, not the app's R. Both kinds of id share one
        // map, so a duplicate id would overwrite an earlier slot.
        sViewsWithIds.put(com.ixnenor.common.R.id.bottom_app_bar, 1);
        sViewsWithIds.put(R.id.action_tool, 2);
        sViewsWithIds.put(R.id.action_download, 3);
        sViewsWithIds.put(R.id.action_my, 4);
        sViewsWithIds.put(R.id.action_settings, 5);
        sViewsWithIds.put(R.id.action_folder, 6);
        sViewsWithIds.put(R.id.action_import, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    public long dirtyFlags = -1;

    public MainBottomBarBindingImpl(DataBindingComponent component, View root) {
        // Nine slots: the root plus the eight ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public MainBottomBarBindingImpl(DataBindingComponent component,
        View root, Object[] bindings) {
        // Slots land in fields out of table order: 1 bottomBar, 8 actionButton, 0 coordinator, 2
        // (action_tool) contentFrame, 3 (action_download) actionLeft, 6 (action_folder)
        // actionCenter, 4 (action_my) actionRight, 7 (action_import) actionMore, 5
        // (action_settings) actionExtra.
        super(component, root, 0
            , (BottomAppBar) bindings[1]
            , (FloatingActionButton) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            );
        // The root lives in the superclass's coordinator field, so its layout tag is cleared
        // through that field before setRootTag marks the root with this binding.
        this.coordinator.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings returns true until the bindings run.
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
            // Writing 0x1 before scheduling means a call to hasPendingBindings made in between
            // already reports true.
            dirtyFlags = 0x1L;
        }
        scheduleRebind();
    }
}
