/*
 * Binds a profile header layout that includes a toolbar layout as a child binding. The static
 * include table puts the included layout_toolbar binding into slot 1, and the id table puts eight
 * views into slots 2 to 9, within the ten slots mapBindings returns. After construction, the
 * parent forwards lifecycle owners, invalidation and binding execution to the child.
 * hasPendingBindings reports work if either the parent's dirtyFlags or the child has any, so the
 * two rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class ProfileHeaderWithToolbarBinding extends ProfileHeaderBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots; setIncludes then says that within slot 0, the root, the
        // include tagged layout_toolbar becomes slot 1, inflated from R.layout.layout_toolbar.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_apply, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.button2, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.download_header, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.textView2, 9);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ProfileHeaderWithToolbarBinding(DataBindingComponent component,
        View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    public ProfileHeaderWithToolbarBinding(DataBindingComponent component,
        View root, Object[] bindings) {
        // Slot mapping: 2 (action_apply) avatar, 8 (textView) title, 9 (textView2) subtitle, 7
        // (download_header) header, 3 (guideline3) icon, 1 the toolbar binding, 5 (button2)
        // nameText, 4 (imageView) bioText, 6 contentLayout.
        super(component, root, 1
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[3]
            , (LinearConstraintBinding) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[6]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the toolbar binding as contained in this one, so a rebind requested by the
        // child is routed through this parent.
        setContainedBinding(toolbarInclude);

        setRootTag(root);
        // Uses invalidateAll rather than requestRebind, so the child is also marked dirty and a
        // rebind is scheduled for both.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(v_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included toolbar follows this binding's owner rather
        // than keeping its own.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The parent's flags are cleared first, and then the child's pending bindings run.
            dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the child's own locking never nests inside the
        // parent's.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work; the child is invalidated next, so hasPendingBindings
            // sees both sides as dirty.
            dirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
