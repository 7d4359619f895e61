/*
 * Concrete gallery binding whose layout root is the SwipeRefreshLayout. The constructor that takes
 * only a root has ViewDataBinding.v build the views array from VIEW_IDS, and the second
 * constructor casts each slot into its GalleryBinding field. q reports whether dirtyFlags is
 * nonzero; s sets it to 1 and h clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.ui.view.GalleryCrossView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GalleryHomeBinding extends GalleryBinding {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    // Eleven slots: 0 is the view passed on as refreshLayout, and 1 to 10 are views found by id.
    // The count of 11 goes to ViewDataBinding.v.
    VIEW_IDS.put(R.id.K0, 1);
    VIEW_IDS.put(R.id.m, 2);
    VIEW_IDS.put(R.id.a5, 3);
    VIEW_IDS.put(R.id.f5, 4);
    VIEW_IDS.put(R.id.g5, 5);
    VIEW_IDS.put(R.id.h5, 6);
    VIEW_IDS.put(R.id.e5, 7);
    VIEW_IDS.put(R.id.d5, 8);
    VIEW_IDS.put(R.id.w1, 9);
    VIEW_IDS.put(R.id.G3, 10);
  }
  
  /**
   * Nonzero from the moment the field is initialised, so q returns true before s or h has run.
   */
  public long dirtyFlags = -1L;
  
  public GalleryHomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
  }
  
  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean q() {
    synchronized (this) {
      return (this.dirtyFlags != 0L) ? true : false;
    } 
  }
  
  @Override
  public void s() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    z();
  }
  
  public GalleryHomeBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The ten id slots are reordered to fit GalleryBinding's parameters: slot 10 from G3 becomes
    // recyclerList, slot 9 from w1 becomes galleryCross, slot 2 from m becomes appBar, and slot 3
    // from a5 becomes coverImage.
    super(bindingComponent, root, 0, (AppBarLayout)views[2], (CoordinatorLayout)views[1], (GalleryCrossView)views[9], (RecyclerView)views[10], (SwipeRefreshLayout)views[0], (ImageView)views[3], (Group)views[8], (ImageView)views[7], (ShapeableImageView)views[4], (TextView)views[5], (ImageView)views[6]);
    this.refreshLayout.setTag(null);
    C(root);
    // Runs last, after C(root), so construction ends with dirtyFlags at 1 and q true.
    s();
  }
}
