/*
 * Concrete binding for the crop layout, which includes the toolbar layout as a child binding. The
 * two-argument constructor fills six slots through ViewDataBinding.v. The three-argument
 * constructor passes slots 1 to 5 to the parent, keeps slot 0 as rootLayout3, clears its tag,
 * calls A on the child and C on the root, then ends with s(). B, h, q and s each also involve
 * includedToolbar, so the child's lifecycle owner and dirty state follow the parent's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.lorvedex.fishes.app.R;
import com.yalantis.ucrop.view.RectCropImageView;
import com.yalantis.ucrop.view.UCropView2;

public class CropBindingImpl extends CropBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout rootLayout3;
   public long mDirtyFlags;

   static {
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
      // the toolbar layout is included at index 1
      sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
      sViewsWithIds.put(R.id.crop_view, 2);
      sViewsWithIds.put(R.id.crop_image, 3);
      sViewsWithIds.put(R.id.crop_container, 4);
      // Unlike the other entries, this id is read from a separate library R class, not the app's
      // own R.
      sViewsWithIds.put(com.ixnenor.common.R.id.card_view, 5);
   }

   public CropBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 6, sIncludes, sViewsWithIds));
   }

   public CropBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // Slot 4 (crop_container) becomes the inherited FrameLayout rootLayout, and slot 1 becomes
      // the child toolbar binding. localFieldCount is 1 here.
      super(component, root, 1, (UCropView2)bindings[2], (MaterialCardView)bindings[5], (RectCropImageView)bindings[3], (LinearConstraintBinding)bindings[1], (FrameLayout)bindings[4]);
      this.mDirtyFlags = -1L;
      this.rootLayout3 = (ConstraintLayout)bindings[0];
      this.rootLayout3.setTag((Object)null);
      A(this.includedToolbar);
      C(root);
      s();
   }

   @Override
   public void B(androidx.lifecycle.v_2 lifecycleOwner) {
      super.B(lifecycleOwner);
      this.includedToolbar.B(lifecycleOwner);
   }

   @Override
   public void h() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      androidx.databinding.ViewDataBinding.j(this.includedToolbar);
   }

   @Override
   public boolean q() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // This line is reached only when this binding's own flags are 0, and it returns the child's
      // answer.
      return !this.includedToolbar.q()?false:true;
   }

   @Override
   public void s() {
      synchronized(this) {
         // 2L rather than 1L; the child is then marked through includedToolbar.s() before z()
         // runs.
         this.mDirtyFlags = 2L;
      }

      this.includedToolbar.s();
      this.z();
   }
}
