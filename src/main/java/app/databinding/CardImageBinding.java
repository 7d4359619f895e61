/*
 * Holds final references to the views of a card layout: two plain images, a ShapeableImageView,
 * the CardView, a constraint Layer that groups views, an EditText and a label text.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
  public final ImageView avatarImage;
  
  public final EditText nameEdit;
  
  public final CardView cardView;
  
  public final ShapeableImageView shapeImage;
  
  public final Layer imageLayer;
  
  public final ImageView badgeImage;
  
  public final TextView labelText;
  
  /**
   * ProfileEditBinding, shown in this document, calls this constructor with a field count of 0 and
   * casts each view from its own bound views array. This constructor only stores the views.
   */
  public CardImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, EditText nameEdit, CardView cardView, ShapeableImageView shapeImage, Layer imageLayer, ImageView badgeImage, TextView labelText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.nameEdit = nameEdit;
    this.cardView = cardView;
    this.shapeImage = shapeImage;
    this.imageLayer = imageLayer;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
  }
}
