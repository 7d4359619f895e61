/*
 * Binds a holder whose root ConstraintLayout, slot 0, contains one included
 * layout_wiki_category_item_inner layout, read back from slot 1 as the WikiCategoryInnerBinding
 * inner. There is no id table, so the only two slots are the root and the include. Each override
 * handles this binding's dirtyFlags and then forwards to inner, and the constructor hands inner to
 * A before s() dereferences it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WikiCategoryHolderBinding extends WikiCategoryBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"layout_wiki_category_item_inner"}, new int[] {1}, new int[] {R.layout.n1});
    // Null because no view is looked up by id; the slot count of 2 covers the root and the
    // include.
    sViewsWithIds = null;
  }

  // views
  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public WikiCategoryHolderBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void B(v_2 lifecycleOwner) {
    super.B(lifecycleOwner);
    inner.B(lifecycleOwner);
  }

  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.j(inner);
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (inner.q()) {
      return true;
    }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
      // 0x2 is 1 << 1; the shift matches the local field count of 1 passed to super below.
      dirtyFlags = 0x2L;
    }
    inner.s();
    z();
  }

  public WikiCategoryHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (WikiCategoryInnerBinding) bindings[1]
        );
    A(inner);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    C(root);
    s();
  }
}
