/*
 * Concrete CardImageBinding that keeps its ConstraintLayout root in its own rootLayout field. The
 * constructor that takes only a root gets the views array from ViewDataBinding.v, and the second
 * constructor casts the id slots into the card fields. q reports whether dirtyFlags is nonzero; s
 * sets it to 1 and h clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileEditBinding extends CardImageBinding {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    // Eight slots: 0 is the constraint root and 1 to 7 are the card views found by id. ViewDataBinding.v
    // receives the same count of 8.
    VIEW_IDS.put(R.id.t0, 1);
    VIEW_IDS.put(R.id.n0, 2);
    VIEW_IDS.put(R.id.S1, 3);
    VIEW_IDS.put(R.id.Q1, 4);
    VIEW_IDS.put(R.id.c0, 5);
    VIEW_IDS.put(R.id.R1, 6);
    VIEW_IDS.put(R.id.j4, 7);
  }
  
  public final ConstraintLayout rootLayout;
  
  /**
   * Set to -1 at creation, so q is already true before s runs.
   */
  public long dirtyFlags = -1L;
  
  public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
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
  
  public ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slots are reordered to fit CardImageBinding's parameters. For example, slot 5 from c0
    // becomes avatarImage, slot 2 from n0 becomes nameEdit, slot 1 from t0 becomes cardView, and
    // slot 7 from j4 becomes labelText.
    super(bindingComponent, root, 0, (ImageView)views[5], (EditText)views[2], (CardView)views[1], (ShapeableImageView)views[4], (Layer)views[6], (ImageView)views[3], (TextView)views[7]);
    this.rootLayout = (ConstraintLayout)views[0];
    this.rootLayout.setTag(null);
    C(root);
    s();
  }
}
