/*
 * Concrete ShapeImageBinding2 over a five-slot views array. Slot 0 is an outer ConstraintLayout
 * kept as rootLayout13, and slots 1 to 4 come from the ids in VIEW_IDS. dirtyFlags alone decides
 * q: s sets it to 1 and h clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShapeTextBinding extends ShapeImageBinding2 {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    VIEW_IDS.put(R.id.P5, 1);
    VIEW_IDS.put(R.id.N0, 2);
    VIEW_IDS.put(R.id.x2, 3);
    VIEW_IDS.put(R.id.R4, 4);
  }
  
  public final ConstraintLayout rootLayout13;
  
  public long dirtyFlags = -1L;
  
  public ShapeTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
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
  
  public ShapeTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot 1 from P5 is an inner ConstraintLayout passed as the parent's rootLayout. Two
    // constraint layouts are therefore held: rootLayout13 for slot 0 and rootLayout for slot 1.
    // Slot 2 from N0 becomes shapeImage.
    super(bindingComponent, root, 0, (ShapeableImageView)views[2], (TextView)views[3], (TextView)views[4], (ConstraintLayout)views[1]);
    this.rootLayout13 = (ConstraintLayout)views[0];
    this.rootLayout13.setTag(null);
    C(root);
    s();
  }
}
