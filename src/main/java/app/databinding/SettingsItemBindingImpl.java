/*
 * Maps an inflated settings row into SettingsItemBinding's fields. The static table gives nine ids
 * slots 1 to 9, mapBindings fills a ten-slot array with the root in slot 0, and the constructor
 * passes the slots to the superclass in its parameter order. dirtyFlags, read and written under
 * the binding's lock, tracks whether a rebind is pending, and requestRebind sets it before
 * scheduling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class SettingsItemBindingImpl extends SettingsItemBinding {

    public static final IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_apply, 1);
        sViewsWithIds.put(R.id.button2, 2);
        sViewsWithIds.put(R.id.barrier3, 3);
        sViewsWithIds.put(R.id.barrier2, 4);
        sViewsWithIds.put(R.id.backgroundGuideView, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.glrr, 7);
        sViewsWithIds.put(R.id.caption_text, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public SettingsItemBindingImpl(DataBindingComponent component,
        View root) {
        // Ten slots: the root plus nine ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    public SettingsItemBindingImpl(DataBindingComponent component,
        View root, Object[] bindings) {
        // Slots to fields: 1 (action_apply) avatar, 7 (glrr) divider, 9 (button) labelText, 5
        // (backgroundGuideView) valueText, 6 thumbnail, 4 (barrier2) badge, 3 (barrier3)
        // container, 8 (caption_text) captionText, 2 (button2) hintText.
        super(component, root, 0
            , (ShapeableImageView) bindings[1]
            , (Barrier) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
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
            // The initial -1 and the 0x1 from requestRebind both count as pending.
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
