/*
 * Concrete WebPageBinding for a layout with an included toolbar and a WebView. ViewDataBinding.v
 * fills a three-slot array: slot 0 is the ConstraintLayout root, slot 1 the layout_toolbar
 * binding, and slot 2 the WebView found by J5. B, h, q and s each reach toolbarInclude after this
 * binding's own step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends WebPageBinding {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  public static final SparseIntArray VIEW_IDS;
  
  // Included toolbar and web view, keyed to their index in the bound views array
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    INCLUDES.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { R.layout.j1 });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.J5, 2);
  }
  
  public final ConstraintLayout rootLayout;
  
  public long dirtyFlags = -1L;
  
  public WebViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void B(v_2 owner) {
    super.B(owner);
    this.toolbarInclude.B(owner);
  }
  
  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.j(this.toolbarInclude);
  }
  
  @Override
  public boolean q() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Reached only when dirtyFlags is 0, so the answer then rests on toolbarInclude alone.
    return this.toolbarInclude.q() ? true : false;
  }
  
  @Override
  public void s() {
    synchronized (this) {
      // 2 is nonzero, so q returns true after s until h clears it.
      this.dirtyFlags = 2L;
    } 
    this.toolbarInclude.s();
    z();
  }
  
  public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The field count is 1 here, against 0 in the bindings in this document that include no
    // layout.
    super(bindingComponent, root, 1, (LinearConstraintBinding)views[1], (WebView)views[2]);
    this.rootLayout = (ConstraintLayout)views[0];
    this.rootLayout.setTag(null);
    A(this.toolbarInclude);
    C(root);
    s();
  }
}
