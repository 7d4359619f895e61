/*
 * Connects the card layout to the base class's view fields: a static table gives four view ids
 * slots 1 to 4 of a five-slot array, slot 0 being the root, and the constructor casts each slot
 * into place. No expressions are bound, so the dirty flag only records that a rebind was
 * requested: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

public class CardInfoBinding extends CardInfoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.J, 1);
    sViewsWithIds.put(R.id.Q4, 2);
    sViewsWithIds.put(R.id.V, 3);
    sViewsWithIds.put(R.id.F, 4);
  }

  public CardInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 must exceed the highest slot in sViewsWithIds, here 4, or the casts in the
    // next constructor fail.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's parameter order, so slot 4 becomes titleText, slot 1
    // cardView and slot 0, the root, rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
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
