/*
 * Binds the detail screen. A root ConstraintLayout, a FrameLayout and an inner ConstraintLayout
 * host four included layouts, and seven more views come from the id table; all of them are cast
 * into MainScreenBinding's fields. The four included bindings take part in every override: B
 * forwards the lifecycleOwner to each, and h zeroes dirtyFlags and then passes each to
 * ViewDataBinding.j. q checks this binding's flags and then each include in turn, and s marks this
 * binding and then each include. Construction hands all four to A and clears the three unmapped
 * slots' tags before s() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvedex.fishes.app.R;
import com.ixnenor.common.views.Indicator;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailScreenBinding extends MainScreenBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots, matching the count given to ViewDataBinding.v. Slots 3 to 6 are includes and 7 to 13 are
    // mapped by id. Slots 0 to 2 have no entry, and their tags are cleared in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Under slot 0, two includes fill slots 5 and 6. The constructor reads slot 5 as a
    // LinearConstraintBinding stored in menuDetails and slot 6 as a BarrierBaseBinding stored in
    // commentBottom.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_comment_bottom"}, new int[] {5, 6}, new int[] {R.layout.j1, R.layout.p0});
    // Under slot 1, the FrameLayout, the include fills slot 4, read as an IconLabelItemBinding and
    // stored in contentDelete.
    sIncludes.setIncludes(1, new String[] {"layout_content_delete"}, new int[] {4}, new int[] {R.layout.s0});
    // Under slot 2, the inner ConstraintLayout, the include fills slot 3, read as an
    // ImageTextBinding3 and stored in toolbarHeader.
    sIncludes.setIncludes(2, new String[] {"layout_menu_details_merge"}, new int[] {3}, new int[] {R.layout.J0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.K0, 7);
    sViewsWithIds.put(R.id.m, 8);
    sViewsWithIds.put(R.id.W2, 9);
    sViewsWithIds.put(R.id.U1, 10);
    sViewsWithIds.put(R.id.Z4, 11);
    sViewsWithIds.put(R.id.p0, 12);
    sViewsWithIds.put(R.id.G3, 13);
  }

  // views
  public final ConstraintLayout rootLayout2;

  public final FrameLayout frameContent;

  public long dirtyFlags = -1L;

  public DetailScreenBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  @Override
  public void B(v_2 lifecycleOwner) {
    super.B(lifecycleOwner);
    toolbarHeader.B(lifecycleOwner);
    contentDelete.B(lifecycleOwner);
    menuDetails.B(lifecycleOwner);
    commentBottom.B(lifecycleOwner);
  }

  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.j(toolbarHeader);
    ViewDataBinding.j(contentDelete);
    ViewDataBinding.j(menuDetails);
    ViewDataBinding.j(commentBottom);
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checks stop at the first include that answers true, so the later includes' q() is not called
    // once an earlier one is dirty.
    if (toolbarHeader.q()) {
      return true;
    }
    if (contentDelete.q()) {
      return true;
    }
    if (menuDetails.q()) {
      return true;
    }
    if (commentBottom.q()) {
      return true;
    }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
      // 0x10 is 1 << 4; the shift matches the local field count of 4 passed to super below.
      dirtyFlags = 0x10L;
    }
    toolbarHeader.s();
    contentDelete.s();
    menuDetails.s();
    commentBottom.s();
    z();
  }

  public DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (AppBarLayout) bindings[8]
        , (BarrierBaseBinding) bindings[6]
        , (TextView) bindings[12]
        , (CoordinatorLayout) bindings[7]
        , (ImageTextBinding3) bindings[3]
        , (Indicator) bindings[10]
        , (IconLabelItemBinding) bindings[4]
        , (ViewPager2) bindings[9]
        , (RecyclerView) bindings[13]
        , (LinearConstraintBinding) bindings[5]
        , (Barrier) bindings[11]
        , (ConstraintLayout) bindings[2]
        );
    A(commentBottom);
    A(toolbarHeader);
    A(contentDelete);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.frameContent = (FrameLayout) bindings[1];
    this.frameContent.setTag(null);
    A(menuDetails);
    this.rootLayout.setTag(null);
    C(root);
    s();
  }
}
