/*
 * Binds a registration screen built from a main and a footer ConstraintLayout, three included
 * sub-layouts and ten id-mapped views, for fifteen slots in all. The constructor passes thirteen
 * views and bindings to the base class, keeps the two layouts, and registers each included binding
 * as a child. Lifecycle owner, invalidation, pending checks and execution are all passed on to the
 * three children, so the screen counts as bound only when it and every child are.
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

public class RegisterActivityBinding extends RegisterBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized to the 15 slots that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Top and toolbar sub-layouts sit under slot 0, the main layout, and bind into slots 2 and 3.
    sIncludes.setIncludes(0, 
            new String[] {"layout_login_top", "layout_toolbar"},
            new int[] {2, 3},
            new int[] {R.layout.F0, R.layout.j1});
    // The footer's include, under slot 1, binds into slot 4, which becomes loginThirdBinding.
    sIncludes.setIncludes(1, 
            new String[] {"layout_login_third"},
            new int[] {4},
            new int[] {R.layout.E0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.U4, 5);
    sViewsWithIds.put(R.id.z4, 6);
    sViewsWithIds.put(R.id.S2, 7);
    sViewsWithIds.put(R.id.d0, 8);
    sViewsWithIds.put(R.id.S3, 9);
    sViewsWithIds.put(R.id.T3, 10);
    sViewsWithIds.put(R.id.l2, 11);
    sViewsWithIds.put(R.id.Q, 12);
    sViewsWithIds.put(R.id.f3, 13);
    sViewsWithIds.put(R.id.R, 14);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  public RegisterActivityBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public RegisterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order: avatarImage is slot 12, layerGroup 14, emailInput
    // 8, divider 10 and submitLabel 5, with slots 3 and 2 ending as toolbarBinding and topBinding.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (app.databinding.ItemSimpleBinding) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (app.databinding.LinearConstraintBinding) bindings[3]
        , (app.databinding.EmptyBaseBinding) bindings[2]
        );
    this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mainLayout.setTag(null);
    this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.footerLayout.setTag(null);
    // The included bindings are base-class fields already set by the constructor call above, so
    // they can be registered straight away.
    setContainedBinding(this.loginThirdBinding);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.topBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    loginThirdBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // Each child is executed synchronously, after this binding's own flags are cleared.
    ViewDataBinding.executeBindingsOn(topBinding);
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(loginThirdBinding);

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    if (topBinding.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (loginThirdBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is 1 << 3, the bit just above the three local-field bits reserved by the count of 3
      // passed to the base constructor.
      dirtyFlags = 0x8L;
    }
    topBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    loginThirdBinding.invalidateAll();
    requestRebind();
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
