/*
 * Concrete EditSearchBinding for a layout that includes a toolbar layout, whose binding serves as
 * headerInclude. ViewDataBinding.v fills a six-slot array: slot 0 is the ConstraintLayout root,
 * slot 1 the included binding, and slots 2 to 5 the views found by id. B, h and s each act on this
 * binding and then pass on to headerInclude. q is true if either one reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends EditSearchBinding {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  public static final SparseIntArray VIEW_IDS;
  
  // Included toolbar and views, keyed to their index in the bound views array
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.j1 });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.G3, 2);
    VIEW_IDS.put(R.id.G0, 3);
    VIEW_IDS.put(R.id.J0, 4);
    VIEW_IDS.put(R.id.X0, 5);
  }
  
  public final ConstraintLayout rootLayout;
  
  public long dirtyFlags = -1L;
  
  public SearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void B(v_2 owner) {
    super.B(owner);
    this.headerInclude.B(owner);
  }
  
  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.j(this.headerInclude);
  }
  
  @Override
  public boolean q() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Reached only when this binding's dirtyFlags is 0; the answer then rests on the included
    // binding's own q.
    return this.headerInclude.q() ? true : false;
  }
  
  @Override
  public void s() {
    synchronized (this) {
      // 2 is nonzero, so q returns true after s until h clears it, regardless of headerInclude.
      this.dirtyFlags = 2L;
    } 
    this.headerInclude.s();
    z();
  }
  
  public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The field count is 1, and slot 1 is cast to LinearConstraintBinding because INCLUDES places
    // the layout_toolbar binding there.
    super(bindingComponent, root, 1, (EditText)views[3], (TextView)views[4], (TextView)views[5], (RecyclerView)views[2], (LinearConstraintBinding)views[1]);
    this.rootLayout = (ConstraintLayout)views[0];
    this.rootLayout.setTag(null);
    A(this.headerInclude);
    C(root);
    s();
  }
}
