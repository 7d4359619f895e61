/*
 * Abstract base that keeps final references to a card item's CardView, ShapeableImageView and two
 * TextViews, supplied by a subclass constructor after it resolves them from its bindings array.
 * CardBgBinding passes slots 1, 5, 4 and 3 as card, image, title and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
  public final CardView card;

  public final ShapeableImageView image;

  public final TextView title;

  public final TextView subtitle;

  public CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ShapeableImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }
}
