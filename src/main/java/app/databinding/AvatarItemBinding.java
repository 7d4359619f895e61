/*
 * Binds an item layout with no includes. The constructor casts slot 0 of the bindings array to the
 * ConstraintLayout root, and casts slots 1 to 3, found through three resource ids, to
 * ItemAvatarBinding's avatar, icon and title. It then clears the root's tag, passes the root View
 * to C and ends with s(), so q() reports true until h() sets dirtyFlags back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvatarItemBinding extends ItemAvatarBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.N0, 1);
    sViewsWithIds.put(R.id.E5, 2);
    sViewsWithIds.put(R.id.x2, 3);
  }

  // views
  public final ConstraintLayout root;

  /**
   * Starts with every bit set, but the constructor's closing call to s() overwrites it with 0x1.
   */
  public long dirtyFlags = -1L;

  public AvatarItemBinding(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: index 0 is the root and the highest id slot is 3, so the casts below read
    // indices 0 to 3 only.
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    z();
  }

  public AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    // Here root is the View parameter, which shadows the ConstraintLayout field of the same name.
    C(root);
    s();
  }
}
