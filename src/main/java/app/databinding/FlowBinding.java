/*
 * Maps a layout with a Flow helper and two labels onto the fields of its base class: three view
 * ids take slots 1 to 3 of a four-slot array, slot 0 being the root. The constructor casts the
 * slots into place, tags the root with this binding and requests a first rebind. Since nothing is
 * bound, executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

public class FlowBinding extends FlowBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.k0, 1);
    sViewsWithIds.put(R.id.j0, 2);
    sViewsWithIds.put(R.id.l0, 3);
  }

  public FlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the Flow, slots 1 and 3 the first and second labels, and slot 0 the root
    // layout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
