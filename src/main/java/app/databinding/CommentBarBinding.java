/*
 * Binds a comment bar whose root ConstraintLayout, slot 0, contains an included
 * layout_comment_bottom_buttons layout, read back from slot 1 as a ThumbnailRowBinding and kept by
 * BarrierBaseBinding as headerBinding. Slots 2 to 4 come from the id table and are cast to a
 * TextView and two Barriers. The B, h, q and s overrides each handle this binding's dirtyFlags
 * first and then forward to headerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentBarBinding extends BarrierBaseBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_comment_bottom_buttons"}, new int[] {1}, new int[] {R.layout.r0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.X1, 2);
    sViewsWithIds.put(R.id.Y4, 3);
    sViewsWithIds.put(R.id.w, 4);
  }

  // views
  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public CommentBarBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void B(v_2 lifecycleOwner) {
    super.B(lifecycleOwner);
    headerBinding.B(lifecycleOwner);
  }

  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.j(headerBinding);
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.q()) {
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
    headerBinding.s();
    z();
  }

  public CommentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Barrier) bindings[4]
        , (ThumbnailRowBinding) bindings[1]
        , (TextView) bindings[2]
        , (Barrier) bindings[3]
        );
    // headerBinding can only be read after super returns, so it is passed to A here, before the
    // closing s() dereferences it.
    A(headerBinding);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    C(root);
    s();
  }
}
