/*
 * Concrete TwoTextBinding over a three-slot views array. Slot 0 is the LinearLayout root, kept
 * here as rootLayout, and slots 1 and 2, from ids x2 and y3, become firstLabel and secondLabel.
 * dirtyFlags is nonzero at creation and after s and 0 after h, and q checks nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearTextBinding extends TwoTextBinding {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    VIEW_IDS.put(R.id.x2, 1);
    VIEW_IDS.put(R.id.y3, 2);
  }
  
  public final LinearLayout rootLayout;
  
  public long dirtyFlags = -1L;
  
  public LinearTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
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
  
  public LinearTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, (TextView)views[1], (TextView)views[2]);
    // The root is cast only after the super call because rootLayout belongs to this class, not to
    // TwoTextBinding.
    this.rootLayout = (LinearLayout)views[0];
    this.rootLayout.setTag(null);
    C(root);
    s();
  }
}
