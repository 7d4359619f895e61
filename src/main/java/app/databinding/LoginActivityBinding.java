/*
 * Binds a login screen made of a main and a footer ConstraintLayout, three included sub-layouts
 * and seven id-mapped views. mapBindings fills twelve slots: 0 and 1 are the two layouts, 2 to 4
 * the included bindings, and 5 to 11 the mapped views. The included bindings are registered as
 * children. Lifecycle owner, invalidation, pending checks and execution are passed on to all
 * three, so the screen counts as bound only when it and every child are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvedex.fishes.app.R;

public class LoginActivityBinding extends LoginBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Layouts included directly under slot 0, the main layout, are matched by tag name and layout
    // resource and bound into slots 2 and 3.
    sIncludes.setIncludes(0, 
            new String[] {"layout_login_top", "layout_toolbar"},
            new int[] {2, 3},
            new int[] {R.layout.F0, R.layout.j1});
    // The bottom sub-layout sits under slot 1, the footer layout, and its binding goes to slot 4.
    sIncludes.setIncludes(1, 
            new String[] {"layout_login_bottom"},
            new int[] {4},
            new int[] {R.layout.D0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.U4, 5);
    sViewsWithIds.put(R.id.S5, 6);
    sViewsWithIds.put(R.id.Q5, 7);
    sViewsWithIds.put(R.id.T5, 8);
    sViewsWithIds.put(R.id.v3, 9);
    sViewsWithIds.put(R.id.p3, 10);
    sViewsWithIds.put(R.id.w3, 11);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
  @NonNull
  public final BaseImageBinding loginBottomBinding;

  public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 passed up is the local field count; slot 10 becomes the first argument, and slots 3
    // and 2 become the toolbar and top bindings.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (app.databinding.LinearConstraintBinding) bindings[3]
        , (app.databinding.EmptyBaseBinding) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mainLayout.setTag(null);
    this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.footerLayout.setTag(null);
    // This field must be assigned before the next line passes it to setContainedBinding, or null
    // would be registered.
    this.loginBottomBinding = (app.databinding.BaseImageBinding) bindings[4];
    // Marks each included binding as contained in this one, so their rebinds are driven through
    // this binding.
    setContainedBinding(this.loginBottomBinding);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.topBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The parent gets the owner first, then each included binding, so all share one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    topBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    loginBottomBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(topBinding);
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(loginBottomBinding);

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    // Pending work in any included binding makes the whole screen pending.
    if (topBinding.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (loginBottomBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is 1 << 2, the bit just above the two local-field bits reserved by the count of 2
      // passed to the base constructor.
      dirtyFlags = 0x4L;
    }
    topBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    loginBottomBinding.invalidateAll();
    requestRebind();
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
