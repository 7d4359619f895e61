/*
 * Concrete binding for the comment layout, which includes one child layout. Construction builds
 * five slots from sIncludes and sViewsWithIds, places the child binding from slot 1 in
 * includedLayout, and ends with s(). Every state method also reaches the child. B passes the
 * lifecycle owner on, h clears this binding's flags and then hands the child to j, q is true if
 * either binding is dirty, and s marks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;

public class CommentBindingImpl extends CommentBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags;

   static {
      // Sized 5 to match the slot count passed to ViewDataBinding.v. The first setIncludes
      // argument, 0, is the slot of the root view that contains the include.
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
      // the bottom buttons layout is included at index 1
      sIncludes.setIncludes(0, new String[]{"layout_comment_bottom_buttons"}, new int[]{1}, new int[]{R.layout.layout_comment_bottom_buttons});
      sViewsWithIds.put(R.id.comment_text, 2);
      sViewsWithIds.put(R.id.bottom_barrier, 3);
      sViewsWithIds.put(R.id.top_barrier, 4);
   }

   public CommentBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 5, sIncludes, sViewsWithIds));
   }

   public CommentBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // localFieldCount is 1 here. Slot 1 is cast to a binding type because the include slot holds
      // the child binding.
      super(component, root, 1, (Barrier)bindings[4], (ThumbnailRowBinding)bindings[1], (TextView)bindings[2], (Barrier)bindings[3]);
      this.mDirtyFlags = -1L;
      A(this.includedLayout);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      C(root);
      s();
   }

   @Override
   public void B(androidx.lifecycle.v_2 lifecycleOwner) {
      super.B(lifecycleOwner);
      this.includedLayout.B(lifecycleOwner);
   }

   @Override
   public void h() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      androidx.databinding.ViewDataBinding.j(this.includedLayout);
   }

   @Override
   public boolean q() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // This line is reached only when this binding's own flags are 0. The result is just
      // includedLayout.q(), so a dirty child alone makes the parent report true.
      return !this.includedLayout.q()?false:true;
   }

   @Override
   public void s() {
      synchronized(this) {
         // The value is 2L here rather than 1L. The child is then marked through
         // includedLayout.s() before z() runs.
         this.mDirtyFlags = 2L;
      }

      this.includedLayout.s();
      this.z();
   }
}
