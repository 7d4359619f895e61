/*
 * Concrete binding for the avatar item layout. The two-argument constructor gets a four-slot array
 * from ViewDataBinding.v using sViewsWithIds. The three-argument constructor casts those slots
 * into the inherited fields and cardView, then ends with s(). mDirtyFlags is the only mutable
 * state: h clears it, q tests it and s sets it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class AvatarItemBindingImpl extends AvatarItemBinding3 {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Each id's number is the bindings index the constructor reads for that view: name_text 1
    * becomes nameText, desc_text 2 becomes descText and avatar_image 3 becomes avatarImage. Slot 0
    * has no id entry and is cast to CardView.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final CardView cardView;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.name_text, 1);
      sViewsWithIds.put(R.id.desc_text, 2);
      sViewsWithIds.put(R.id.avatar_image, 3);
   }

   public AvatarItemBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 4, sIncludes, sViewsWithIds));
   }

   public AvatarItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (ShapeableImageView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
      // -1L has all 64 bits set; the s() call at the end of this constructor replaces it with 1L.
      // A new binding therefore reports q() true until h() runs.
      this.mDirtyFlags = -1L;
      this.cardView = (CardView)bindings[0];
      this.cardView.setTag((Object)null);
      C(root);
      s();
   }

   @Override
   public void h() {
      // The flags are read and written only inside synchronized(this), so no thread sees the
      // 64-bit long half-written.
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
