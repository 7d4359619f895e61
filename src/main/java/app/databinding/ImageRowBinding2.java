/*
 * Binds a layout that has several root views and no includes. Four resource ids fill slots 3 to 6,
 * and slots 0 to 2 have no id entry. The constructor casts all seven into ThumbnailRowBinding's
 * fields, clears the tags of the three unmapped views and passes the whole roots array to D rather
 * than one root to C. s() then sets dirtyFlags to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageRowBinding2 extends ThumbnailRowBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.r0, 3);
    sViewsWithIds.put(R.id.s0, 4);
    sViewsWithIds.put(R.id.i0, 5);
    sViewsWithIds.put(R.id.m0, 6);
  }

  public long dirtyFlags = -1L;

  /**
   * Takes several root views; ViewDataBinding.w gets the whole array and seven slots.
   */
  public ImageRowBinding2(DataBindingComponent bindingComponent,
      View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.w(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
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

  public ImageRowBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Only roots[0] goes to super, so an empty roots array throws ArrayIndexOutOfBoundsException
    // here. The inherited field named root is slot 1, not roots[0].
    super(bindingComponent, roots[0], 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        );
    this.root.setTag(null);
    this.container.setTag(null);
    this.badge.setTag(null);
    D(roots);
    s();
  }
}
