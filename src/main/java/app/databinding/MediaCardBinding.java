/*
 * Holds eleven final references for a card layout: a CardView and a MaterialCardView, three image
 * views, three TextViews, two FrameLayout containers and a nested LinearConstraintBinding for an
 * included layout. MediaDetailBinding fills them; the constructor gives component, root and field
 * count to ViewDataBinding first, then stores each argument in its same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MediaCardBinding extends androidx.databinding.ViewDataBinding {

  public final CardView cardView;

  public final ImageView thumbImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ShapeableImageView coverImage;

  public final MaterialCardView materialCard;

  public final ShapeableImageView avatarImage;

  public final TextView captionText;

  public final LinearConstraintBinding toolbarInclude;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  /**
   * Order matters: titleText, subtitleText and captionText are all TextViews, and leftContainer
   * and rightContainer are both FrameLayouts, so a swap compiles but binds the wrong view.
   */
  public MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView thumbImage, TextView titleText, TextView subtitleText,
      ShapeableImageView coverImage, MaterialCardView materialCard,
      ShapeableImageView avatarImage, TextView captionText, LinearConstraintBinding toolbarInclude,
      FrameLayout leftContainer, FrameLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.materialCard = materialCard;
    this.avatarImage = avatarImage;
    this.captionText = captionText;
    this.toolbarInclude = toolbarInclude;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
