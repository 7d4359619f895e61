/*
 * Binds a detail card layout with no includes. Five resource ids map to slots 1 to 5, and all six
 * slots go straight into DetailCardBaseBinding's constructor: slot 0 as the ConstraintLayout
 * rootLayout, slot 1 as a MaterialCardView and the rest as TextViews. It declares no view field of
 * its own. Its h, q and s overrides touch only dirtyFlags, so q() returns false right after h()
 * and true again after s() sets 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardItemBinding extends DetailCardBaseBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // No includes, so ViewDataBinding.v gets a null include table; its six slots cover indices 0 to 5.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.I, 1);
    sViewsWithIds.put(R.id.U4, 2);
    sViewsWithIds.put(R.id.R4, 3);
    sViewsWithIds.put(R.id.W0, 4);
    sViewsWithIds.put(R.id.i, 5);
  }

  public long dirtyFlags = -1L;

  public CardItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (MaterialCardView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Slot 0 has no id entry; super has already stored it as rootLayout, so only its tag is
    // cleared here.
    this.rootLayout.setTag(null);
    C(root);
    s();
  }
}
