/*
 * Binds the six-slot profile layout into BaseProfileBinding, with the root ConstraintLayout at
 * slot 0. The id table fills slots 1–5 with the avatar, the nickname text, the intro text, the id
 * text and a Layer. State is a single mDirtyFlags value under the instance lock: the constructor's
 * s() call sets it to 1, q() tests it and h() zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileContentBinding extends BaseProfileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Maps view ids to their index in the bindings array.
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.x2, 2);
        sViewsWithIds.put(R.id.B5, 3);
        sViewsWithIds.put(R.id.S4, 4);
        sViewsWithIds.put(R.id.O2, 5);
    }

    public ProfileContentBinding(DataBindingComponent component, View root) {
        // 6 is the root slot plus the five table slots.
        this(component, root, ViewDataBinding.v(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ProfileContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed out of table order: R.id.O2 in slot 5 is the Layer, R.id.S4 in slot 4
        // the userId text and R.id.B5 in slot 3 the userIntro text. R.id.N0 and R.id.x2 give the
        // same image and text types as in AvatarItemBinding4.
        super(component, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2], (Layer) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
