/*
 * Binds a header layout to typed view fields: seven view ids take slots 1 to 7 of an eight-slot
 * array, and slot 0 is the root ConstraintLayout. The constructor passes slots 1 to 7 to the base
 * class, keeps the root itself, tags the root with this binding and requests the first rebind.
 * With no bound expressions, the dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

public class DetailHeaderBinding extends DetailHeaderBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.p, 1);
    sViewsWithIds.put(R.id.y5, 2);
    sViewsWithIds.put(R.id.e2, 3);
    sViewsWithIds.put(R.id.d2, 4);
    sViewsWithIds.put(R.id.G0, 5);
    sViewsWithIds.put(R.id.r, 6);
    sViewsWithIds.put(R.id.T4, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DetailHeaderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the base constructor's order, not slot order: slot 1, an image view, comes
    // first and slot 6, a barrier, second.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
      // This replaces the all-ones value from the field initializer, which runs before the
      // constructor body calls invalidateAll.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
