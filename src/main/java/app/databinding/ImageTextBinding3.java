/*
 * Keeps final references to a layout's title, subtitle and footer texts, a left and a right image,
 * and a LinearLayout. TextImageItemBinding, shown in this document, fills them from a six-slot
 * array built from several root views rather than a single root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final ImageView leftImage;
  
  public final ImageView rightImage;
  
  public final TextView footerText;
  
  public final LinearLayout contentLayout;
  
  public ImageTextBinding3(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ImageView leftImage, ImageView rightImage, TextView footerText, LinearLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
  }
}
