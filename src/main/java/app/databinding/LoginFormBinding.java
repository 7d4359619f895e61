/*
 * Binds a login form whose two container ConstraintLayouts, slots 0 and 1, host three included
 * layouts: login_top and toolbar under the first, and login_bottom under the second. Six more
 * views are found by resource id. The constructor passes all of these to SignupBaseBinding, keeps
 * the two containers as loginTop and toolbarLayout, and hands each included binding to A. Every
 * override handles this binding first and then the includes in the order topBinding,
 * toolbarBinding, loginBottomBinding: B forwards the lifecycleOwner, and h zeroes dirtyFlags and
 * passes each include to ViewDataBinding.j. q stops at the first dirty one, and s marks them all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBinding extends SignupBaseBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots, matching the count passed to ViewDataBinding.v below; the highest index either table uses
    // is 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The two includes under slot 0 fill slots 2 and 3, which the constructor reads as an
    // EmptyBaseBinding and a LinearConstraintBinding.
    sIncludes.setIncludes(0, new String[] {"layout_login_top", "layout_toolbar"}, new int[] {2, 3}, new int[] {R.layout.F0, R.layout.j1});
    // The include under slot 1 fills slot 4, read as a BaseImageBinding.
    sIncludes.setIncludes(1, new String[] {"layout_login_bottom"}, new int[] {4}, new int[] {R.layout.D0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.U4, 5);
    sViewsWithIds.put(R.id.S2, 6);
    sViewsWithIds.put(R.id.d0, 7);
    sViewsWithIds.put(R.id.S3, 8);
    sViewsWithIds.put(R.id.T3, 9);
    sViewsWithIds.put(R.id.l2, 10);
  }

  // views
  public final ConstraintLayout loginTop;

  public final ConstraintLayout toolbarLayout;

  public long dirtyFlags = -1L;

  public LoginFormBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public void B(v_2 lifecycleOwner) {
    super.B(lifecycleOwner);
    topBinding.B(lifecycleOwner);
    toolbarBinding.B(lifecycleOwner);
    loginBottomBinding.B(lifecycleOwner);
  }

  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.j(topBinding);
    ViewDataBinding.j(toolbarBinding);
    ViewDataBinding.j(loginBottomBinding);
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (topBinding.q()) {
      return true;
    }
    if (toolbarBinding.q()) {
      return true;
    }
    if (loginBottomBinding.q()) {
      return true;
    }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
      // 0x8 is 1 << 3; the shift matches the local field count of 3 passed to super below.
      dirtyFlags = 0x8L;
    }
    topBinding.s();
    toolbarBinding.s();
    loginBottomBinding.s();
    z();
  }

  public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (BaseImageBinding) bindings[4]
        , (EditText) bindings[7]
        , (TextView) bindings[10]
        , (EditText) bindings[6]
        , (TextView) bindings[8]
        , (View) bindings[9]
        , (TextView) bindings[5]
        , (LinearConstraintBinding) bindings[3]
        , (EmptyBaseBinding) bindings[2]
        );
    A(loginBottomBinding);
    this.loginTop = (ConstraintLayout) bindings[0];
    this.loginTop.setTag(null);
    this.toolbarLayout = (ConstraintLayout) bindings[1];
    this.toolbarLayout.setTag(null);
    A(toolbarBinding);
    A(topBinding);
    C(root);
    s();
  }
}
