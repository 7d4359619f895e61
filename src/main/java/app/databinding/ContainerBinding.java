/*
 * Concrete binding for a layout whose root is the LinearLayout and whose one view found by id is a
 * ConstraintLayout. ViewDataBinding.v builds a two-slot views array that feeds the three-argument
 * constructor. The dirtyFlags value alone decides q: s sets it to 1 and h clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends LinearConstraintBinding {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    VIEW_IDS.put(R.id.P5, 1);
  }
  
  /**
   * Starts at -1, a nonzero value, so q already reports true before s or h has run.
   */
  public long dirtyFlags = -1L;
  
  public ContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean q() {
    synchronized (this) {
      return (this.dirtyFlags != 0L) ? true : false;
    } 
  }
  
  @Override
  public void s() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    z();
  }
  
  public ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, (LinearLayout)views[0], (ConstraintLayout)views[1]);
    this.linearContainer.setTag(null);
    C(root);
    s();
  }
}
