/*
 * Concrete binding for the card layout, with no included layouts. The two-argument constructor
 * asks ViewDataBinding.v for seven slots using sViewsWithIds. The three-argument constructor casts
 * them into the inherited fields, clears the root's tag, calls C(root) and finishes with s(). h, q
 * and s manage mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.lorvedex.fishes.app.R;

public class CardLayoutBindingImpl extends CardLayoutBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slot numbers match the casts in the constructor: card_view 1 to cardView, subtitle_text 2 to
    * subtitleView, image_view 3 to leftImage, right_image 4 to rightImage, title_view 5 to
    * titleView and group_layer 6 to groupLayer. Slot 0 has no id entry and is the root
    * ConstraintLayout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.card_view, 1);
      sViewsWithIds.put(R.id.subtitle_text, 2);
      sViewsWithIds.put(R.id.image_view, 3);
      sViewsWithIds.put(R.id.right_image, 4);
      sViewsWithIds.put(R.id.title_view, 5);
      sViewsWithIds.put(R.id.group_layer, 6);
   }

   public CardLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      // The count 7 is one more than the highest slot number, 6, in sViewsWithIds.
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 7, sIncludes, sViewsWithIds));
   }

   public CardLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (MaterialCardView)bindings[1], (ImageView)bindings[3], (ImageView)bindings[4], (Layer)bindings[6], (TextView)bindings[5], (TextView)bindings[2], (ConstraintLayout)bindings[0]);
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
         // After this call, q() returns true until h() stores 0.
         this.mDirtyFlags = 1L;
      }

      this.z();
   }
}
