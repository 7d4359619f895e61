/*
 * Concrete binding for the recycler card layout, with no included layouts. The two-argument
 * constructor asks ViewDataBinding.v for five slots. The three-argument constructor casts them
 * into the inherited fields, clears the root's tag, calls C(root) and finishes with s().
 * mDirtyFlags is guarded by the instance lock in h, q and s.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorvedex.fishes.app.R;

public class RecyclerCardBindingImpl extends RecyclerCardBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Numbers are bindings slots: list_card 1 becomes cardView, title_text 2 becomes titleText,
    * image_view 3 becomes imageView and recycler_view 4 becomes recyclerView. Slot 0 has no entry
    * and becomes rootLayout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.list_card, 1);
      sViewsWithIds.put(R.id.title_text, 2);
      sViewsWithIds.put(R.id.image_view, 3);
      sViewsWithIds.put(R.id.recycler_view, 4);
   }

   public RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 5, sIncludes, sViewsWithIds));
   }

   public RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (MaterialCardView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2], (RecyclerView)bindings[4], (ConstraintLayout)bindings[0]);
      // -1L sets every bit; the closing s() replaces it with 1L.
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      C(root);
      s();
   }

   @Override
   public void h() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean q() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void s() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.z();
   }
}
