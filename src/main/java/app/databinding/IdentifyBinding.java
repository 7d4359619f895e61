/*
 * Concrete binding for a screen with two included layouts, each carrying its own nested binding.
 * ViewDataBinding.v builds the views array from INCLUDES and VIEW_IDS, and the three-argument
 * constructor casts the slots into DetailScreenBinding4 fields. B, h and s each act on this
 * binding and then on toolbarInclude and navBar. q is true if this binding or either include
 * reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class IdentifyBinding extends DetailScreenBinding4 {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  public static final SparseIntArray VIEW_IDS;
  
  // Included layouts and views, keyed to their index in the bound views array
  static {
    // Fourteen slots: 0 is the root, 1 and 2 are the two included layouts, and 3 to 13 are the
    // views found by id. The same count of 14 goes to ViewDataBinding.v.
    INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    // Slot 1 receives layout_toolbar's binding and slot 2 receives layout_identify_bottom's
    // binding. The constructor casts these to LinearConstraintBinding and CommentBinding
    // respectively.
    INCLUDES.setIncludes(0, new String[] { "layout_toolbar", "layout_identify_bottom" }, new int[] { 1, 2 }, new int[] { R.layout.j1, R.layout.x0 });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.K0, 3);
    VIEW_IDS.put(R.id.m, 4);
    VIEW_IDS.put(R.id.i5, 5);
    VIEW_IDS.put(R.id.W2, 6);
    VIEW_IDS.put(R.id.U1, 7);
    VIEW_IDS.put(R.id.U4, 8);
    VIEW_IDS.put(R.id.z1, 9);
    VIEW_IDS.put(R.id.f2, 10);
    VIEW_IDS.put(R.id.P1, 11);
    VIEW_IDS.put(R.id.p0, 12);
    VIEW_IDS.put(R.id.G3, 13);
  }
  
  public final ConstraintLayout rootLayout12;
  
  /**
   * Set to -1 so that q is true before the first h clears it.
   */
  public long dirtyFlags = -1L;
  
  public IdentifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void B(v_2 owner) {
    super.B(owner);
    this.toolbarInclude.B(owner);
    this.navBar.B(owner);
  }
  
  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.j(this.toolbarInclude);
    ViewDataBinding.j(this.navBar);
  }
  
  @Override
  public boolean q() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.toolbarInclude.q())
      return true; 
    // Reached only when this binding's own flags are 0 and toolbarInclude reported no change; the
    // answer then rests on navBar alone.
    return this.navBar.q() ? true : false;
  }
  
  @Override
  public void s() {
    synchronized (this) {
      // 4 is nonzero, so q stays true after s until h clears it, whatever the two includes report.
      this.dirtyFlags = 4L;
    } 
    this.toolbarInclude.s();
    this.navBar.s();
    z();
  }
  
  public IdentifyBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The field count here is 2, where the bindings in this document that include no layout pass
    // 0.
    super(bindingComponent, root, 2, (AppBarLayout)views[4], (CommentBinding)views[2], (TextView)views[12], (CoordinatorLayout)views[3], (TextView)views[9], (LinearLayout)views[11], (Indicator)views[7], (View)views[10], (ViewPager2)views[6], (RecyclerView)views[13], (TextView)views[8], (LinearConstraintBinding)views[1], (ConstraintLayout)views[5]);
    A(this.navBar);
    this.rootLayout12 = (ConstraintLayout)views[0];
    this.rootLayout12.setTag(null);
    A(this.toolbarInclude);
    C(root);
    s();
  }
}
