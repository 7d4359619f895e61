/*
 * Binds an item layout with no includes. Four resource ids map to slots 1 to 4, which the
 * constructor casts into FrameItemBinding's icon, title, frame and subtitle, while slot 0 becomes
 * the ConstraintLayout root. After clearing the root's tag and passing the root View to C, it
 * calls s(), which sets dirtyFlags to 0x1. h() resets dirtyFlags to 0, and with no includes q()
 * depends on dirtyFlags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageFrameBinding extends FrameItemBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.N0, 1);
    sViewsWithIds.put(R.id.R0, 2);
    sViewsWithIds.put(R.id.Q0, 3);
    sViewsWithIds.put(R.id.x2, 4);
  }

  // views
  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public ImageFrameBinding(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the root at 0 and the four id entries at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  public ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    C(root);
    s();
  }
}
