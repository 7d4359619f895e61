/*
 * Concrete binding for the user row layout, with no included layouts. The two-argument constructor
 * gets five slots from ViewDataBinding.v. The three-argument constructor casts slots 1 to 4 into
 * the inherited fields and slot 0 into its own rootLayout, clears that root's tag, calls C(root)
 * and ends with s(), leaving mDirtyFlags at 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

public class UserRowBindingImpl extends UserRowBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots match the constructor casts: icon_image 1 to iconImage, user_avatar 2 to avatarImage,
    * user_subtitle 3 to subtitleText and user_title 4 to titleText.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.icon_image, 1);
      sViewsWithIds.put(R.id.user_avatar, 2);
      sViewsWithIds.put(R.id.user_subtitle, 3);
      sViewsWithIds.put(R.id.user_title, 4);
   }

   public UserRowBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 5, sIncludes, sViewsWithIds));
   }

   public UserRowBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (TextView)bindings[4], (ImageView)bindings[1], (ShapeableImageView)bindings[2], (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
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
      // This is true from construction until h() sets the flags to 0.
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
