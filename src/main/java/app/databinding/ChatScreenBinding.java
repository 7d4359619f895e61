/*
 * Ties a layout's views to the typed fields of CommentInputLayoutBase. The two-argument
 * constructor has mapBindings fill twelve slots: slot 0 holds the root, and slots 1 to 11 follow
 * the id table. The three-argument constructor casts each slot. mDirtyFlags starts at -1,
 * invalidateAll sets it to 1, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

public class ChatScreenBinding extends CommentInputLayoutBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots. Slot 0 has no entry because it holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Y4, 1);
        sViewsWithIds.put(R.id.s2, 2);
        sViewsWithIds.put(R.id.w4, 3);
        sViewsWithIds.put(R.id.g4, 4);
        sViewsWithIds.put(R.id.E2, 5);
        sViewsWithIds.put(R.id.e4, 6);
        sViewsWithIds.put(R.id.W, 7);
        sViewsWithIds.put(R.id.X, 8);
        sViewsWithIds.put(R.id.f4, 9);
        sViewsWithIds.put(R.id.h4, 10);
        sViewsWithIds.put(R.id.G3, 11);
    }

    public final ConstraintLayout rootLayout5;

    public long mDirtyFlags = -1L;

    public ChatScreenBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ChatScreenBinding(DataBindingComponent component, View root, Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order. For example, R.id.W is
        // slot 7 and becomes the first view, the ImageView.
        super(component, root, 0
                , (ImageView) objects[7], (Layer) objects[8], (TextView) objects[2]
                , (Layer) objects[5], (RecyclerView) objects[11], (EditText) objects[6]
                , (TextView) objects[9], (ImageView) objects[4], (Layer) objects[10]
                , (TextView) objects[3], (ConstraintLayout) objects[1]);
        this.rootLayout5 = (ConstraintLayout) objects[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        // Runs last, once every field and the root tag are set, so the first rebind request finds
        // a complete binding.
        invalidateAll();
    }
}
