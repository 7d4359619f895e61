/*
 * Holds final references to a layout's ShapeableImageView, title and subtitle texts and
 * ConstraintLayout, and offers static inflate methods for layout R.layout.l1. inflate calls
 * DataBindingUtil.getDefaultComponent(), ignores its result and passes a null component on.
 * inflateWithComponent casts whatever ViewDataBinding.r returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShapeImageBinding2 extends ViewDataBinding {
  public final ShapeableImageView shapeImage;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final ConstraintLayout rootLayout;
  
  public ShapeImageBinding2(Object bindingComponent, View root, int localFieldCount, ShapeableImageView shapeImage, TextView titleText, TextView subtitleText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.shapeImage = shapeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }
  
  /**
   * Shorthand for inflateWithComponent with a null component. DataBindingUtil.getDefaultComponent() runs first.
   */
  public static ShapeImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, parent, attachToParent, null);
  }
  
  public static ShapeImageBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // A returned object of any other type makes this cast throw ClassCastException; a null return
    // passes through as null.
    return (ShapeImageBinding2)ViewDataBinding.r(inflater, R.layout.l1, parent, attachToParent, component);
  }
}
