/*
 * Holds eight final references: four TextViews, two ShapeableImageViews, a ConstraintLayout and a
 * nested LinearConstraintBinding for an included layout. ProfileFragmentBinding is the concrete
 * subclass here; it fills these through the constructor, which hands component, root and field
 * count to ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ContentHeaderBinding extends androidx.databinding.ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final ShapeableImageView avatarImage;

  public final TextView levelText;

  public final TextView scoreText;

  public final ShapeableImageView badgeImage;

  public final ConstraintLayout headerLayout;

  public final LinearConstraintBinding toolbarInclude;

  /**
   * Position decides the field, so the four TextViews and the two ShapeableImageViews must be
   * passed in exactly this order.
   */
  public ContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ShapeableImageView avatarImage, TextView levelText,
      TextView scoreText, ShapeableImageView badgeImage, ConstraintLayout headerLayout,
      LinearConstraintBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.badgeImage = badgeImage;
    this.headerLayout = headerLayout;
    this.toolbarInclude = toolbarInclude;
  }
}
