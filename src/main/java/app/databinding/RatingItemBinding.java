/*
 * Binds a rating row rooted in a ConstraintLayout: four view ids fill slots 1 to 4 of a five-slot
 * array. The constructor hands them to the base class in its parameter order, keeps the root as
 * its own field, tags the root with this binding and requests the first rebind. Nothing is bound
 * by expression, so the dirty flag only marks a requested rebind until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

public class RatingItemBinding extends RatingItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.N0, 1);
    sViewsWithIds.put(R.id.x2, 2);
    sViewsWithIds.put(R.id.z3, 3);
    sViewsWithIds.put(R.id.B3, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RatingItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public RatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order and parameter order agree: slot 1 is the avatar, 2 the name, 3 the rating
    // bar and 4 the comment.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.ixnenor.ratingbar.MaterialRatingBar) bindings[3]
        , (android.widget.TextView) bindings[4]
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
