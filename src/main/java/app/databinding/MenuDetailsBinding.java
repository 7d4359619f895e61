/*
 * Binds a screen whose root CoordinatorLayout, slot 0, holds a ConstraintLayout in slot 1 that
 * includes one merged details sub-layout bound into slot 2; three further ids take slots 3 to 5.
 * The included binding is registered as a child. Lifecycle owner, invalidation, pending checks and
 * execution are all passed on to it, so the screen is settled only when both are.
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

public class MenuDetailsBinding extends MenuDetailsBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The merged sub-layout is included under slot 1, the inner ConstraintLayout kept as
    // rootLayout, and bound into slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"layout_menu_details_merge"},
            new int[] {2},
            new int[] {R.layout.J0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.I, 3);
    sViewsWithIds.put(R.id.Y4, 4);
    sViewsWithIds.put(R.id.Z4, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MenuDetailsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public MenuDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. setContainedBinding below reads the included binding from
    // the base class, so it must run after this call.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (app.databinding.ImageTextBinding3) bindings[2]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
    setContainedBinding(this.menuDetailsMerge);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.detailsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    menuDetailsMerge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(menuDetailsMerge);

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    if (menuDetailsMerge.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is 1 << 1, the bit just above the single local-field bit implied by the count of 1
      // given to the base constructor.
      dirtyFlags = 0x2L;
    }
    menuDetailsMerge.invalidateAll();
    requestRebind();
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
