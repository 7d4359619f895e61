/*
 * Concrete ImageTextBinding3 for a layout with several root views rather than one. INCLUDES and
 * VIEW_IDS are both null, and ViewDataBinding.w receives the roots array with a count of 6. The
 * constructor casts every slot, clears the tag of each of the six views, and passes roots to D
 * instead of a single root to C.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextImageItemBinding extends ImageTextBinding3 {
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  public static final SparseIntArray VIEW_IDS = null;
  
  public long dirtyFlags = -1L;
  
  public TextImageItemBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.w(bindingComponent, roots, 6, INCLUDES, VIEW_IDS));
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
  
  public TextImageItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] views) {
    // roots[0] serves as the base root. Slot order does not follow field order: slot 0 becomes
    // footerText, slot 1 leftImage and slot 2 titleText.
    super(bindingComponent, roots[0], 0, (TextView)views[2], (TextView)views[4], (ImageView)views[1], (ImageView)views[3], (TextView)views[0], (LinearLayout)views[5]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.footerText.setTag(null);
    this.contentLayout.setTag(null);
    D(roots);
    s();
  }
}
