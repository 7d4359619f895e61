/*
 * Binds a five-slot layout to the fields of SearchBarBinding. Slot 0 is the root ConstraintLayout,
 * and slots 1 to 4 come from the id table. mapBindings fills the slots, the three-argument
 * constructor casts them, and invalidateAll leaves work pending until executeBindings clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

public class CommentInputBinding extends SearchBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slot numbers here decide the casts below, so moving an id to another slot means changing
     * the constructor too. For example, R.id.G3 is slot 4, the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.e4, 1);
        sViewsWithIds.put(R.id.W, 2);
        sViewsWithIds.put(R.id.X, 3);
        sViewsWithIds.put(R.id.G3, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CommentInputBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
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
            // The flag is read under the same lock that executeBindings and invalidateAll write it
            // under.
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

    public CommentInputBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (ImageView) objects[2], (Layer) objects[3], (RecyclerView) objects[4], (EditText) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
