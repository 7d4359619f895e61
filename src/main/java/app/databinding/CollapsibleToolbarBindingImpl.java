/*
 * Concrete binding for the collapsible-toolbar layout, with no included layouts. The two-argument
 * constructor asks ViewDataBinding.v for sixteen slots. The three-argument constructor casts slots
 * 1 to 15 into the inherited fields and slot 0 into its own rootLayout, clears that root's tag,
 * calls C(root) and ends with s(). After construction mDirtyFlags is 1, so q() is true until h()
 * resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.ui.view.CollapsibleToolbar;
import com.lorvedex.fishes.ui.view.CollapsibleToolbarController;
import com.ixnenor.common.views.InterceptFrameLayout;

public class CollapsibleToolbarBindingImpl extends CollapsibleToolbarBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Each id's number is the slot the constructor casts for that view: for example, toolbar 5
    * becomes the CollapsibleToolbar, pager 15 the ViewPager, and subtitle_text 7 the counterText
    * field. Slot 0 has no entry and is the root ConstraintLayout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.arrow_image, 1);
      sViewsWithIds.put(R.id.coordinator, 2);
      sViewsWithIds.put(R.id.app_bar, 3);
      sViewsWithIds.put(R.id.toolbar_controller, 4);
      sViewsWithIds.put(R.id.toolbar, 5);
      sViewsWithIds.put(R.id.background_image, 6);
      sViewsWithIds.put(R.id.subtitle_text, 7);
      sViewsWithIds.put(R.id.badge_image, 8);
      sViewsWithIds.put(R.id.cover_image, 9);
      sViewsWithIds.put(R.id.title_text, 10);
      sViewsWithIds.put(R.id.empty_text, 11);
      sViewsWithIds.put(R.id.content_layout, 12);
      sViewsWithIds.put(R.id.tabs, 13);
      sViewsWithIds.put(R.id.secondary_layout, 14);
      sViewsWithIds.put(R.id.pager, 15);
   }

   public CollapsibleToolbarBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      // 16 is one more than the highest slot number, 15, in sViewsWithIds.
      this(component, root, androidx.databinding.ViewDataBinding.v(component, root, 16, sIncludes, sViewsWithIds));
   }

   public CollapsibleToolbarBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // The arguments follow the parent constructor's parameter order, not slot order, so each
      // cast has to match the parameter it lands in. For example, slot 3 goes first as appBar, and
      // slot 1 goes twelfth as arrowImage.
      super(component, root, 0, (AppBarLayout)bindings[3], (ShapeableImageView)bindings[9], (ImageView)bindings[6], (CollapsibleToolbarController)bindings[4], (CollapsibleToolbar)bindings[5], (InterceptFrameLayout)bindings[12], (ImageView)bindings[8], (CoordinatorLayout)bindings[2], (TextView)bindings[10], (TabLayout)bindings[13], (TextView)bindings[7], (ImageView)bindings[1], (TextView)bindings[11], (ViewPager)bindings[15], (InterceptFrameLayout)bindings[14]);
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
