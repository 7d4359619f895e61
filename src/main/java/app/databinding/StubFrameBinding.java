package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class StubFrameBinding extends ToolbarHolderBinding2 {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  /**
   * Two slots: 0 is the frame root and 1 is the view stub found by id. The stub is wrapped in a
   * ViewStubProxy holder rather than kept as a view field.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    VIEW_IDS.put(R.id.F5, 1);
  }
  
  public final FrameLayout frameRoot;
  
  public long dirtyFlags = -1L;
  
  public StubFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    // The stub's binding exists only once the stub has been inflated
    if (this.holder.getBinding() != null)
      ViewDataBinding.j(this.holder.getBinding()); 
  }
  
  @Override
  public boolean q() {
    // Looks only at this binding's own flags. The stub's binding is reached in h() alone, and only
    // when it is non-null.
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
  
  public StubFrameBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, new ViewStubProxy((ViewStub)views[1]));
    this.frameRoot = (FrameLayout)views[0];
    this.frameRoot.setTag(null);
    // The holder receives this binding before C and s() run.
    this.holder.setContainingBinding(this);
    C(root);
    s();
  }
}
