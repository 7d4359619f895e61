/*
 * Maps an inflated pager layout into the fields of GuidePagerBinding. The static table assigns
 * five view ids to slots 1 to 5, mapBindings fills a six-slot array with the root in slot 0, and
 * the constructor hands the typed views to the superclass in its parameter order. Rebind requests
 * set dirtyFlags to 0x1 under the binding's lock and then call scheduleRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class HomePagerBindingImpl extends GuidePagerBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public HomePagerBindingImpl(DataBindingComponent component,
        View root) {
        // Six slots: the root plus the five ids in the table above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public HomePagerBindingImpl(DataBindingComponent component,
        View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 1 (guideline2),
        // 4 (imageView2), 2 (imageView3), 3 (title), then 5 (pager); a view of another type throws
        // ClassCastException.
        super(component, root, 0
            , (Guideline) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[5]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root.
        rootLayout.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags makes hasPendingBindings return true until the rebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so both the initial -1 and the 0x1 written by
            // requestRebind report pending work.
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
