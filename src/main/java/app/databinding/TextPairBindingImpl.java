/*
 * Concrete binding for a layout inflated with more than one root view. The two-argument
 * constructor gives the root array to ViewDataBinding.w for five slots. The three-argument
 * constructor uses roots[0] as the parent's root, casts slots 0 to 4 into fields, clears the tags
 * on the image and the ConstraintLayout, calls D(roots) and ends with s().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvedex.fishes.app.R;

public class TextPairBindingImpl extends TextPairBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // divider 2, subtitle_text 3 (which becomes secondText) and first_text 4 are the listed
      // slots. Slots 0 and 1, the image and the ConstraintLayout, have no id entry; they are the
      // two views whose tags are cleared below.
      sViewsWithIds.put(R.id.divider, 2);
      sViewsWithIds.put(R.id.subtitle_text, 3);
      sViewsWithIds.put(R.id.first_text, 4);
   }

   public TextPairBindingImpl(androidx.databinding.DataBindingComponent component, View[] roots) {
      this(component, roots, androidx.databinding.ViewDataBinding.w(component, roots, 5, sIncludes, sViewsWithIds));
   }

   public TextPairBindingImpl(androidx.databinding.DataBindingComponent component, View[] roots, Object[] bindings) {
      // Only roots[0] is passed as the single root; the whole array is passed to D(roots)
      // afterwards.
      super(component, roots[0], 0, (TextView)bindings[4], (TextView)bindings[3], (View)bindings[2], (ConstraintLayout)bindings[1], (ImageView)bindings[0]);
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.imageView.setTag((Object)null);
      D(roots);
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
