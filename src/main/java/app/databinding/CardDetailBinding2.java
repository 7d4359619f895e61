/*
 * Keeps final references to the views of a card detail layout, so callers reach them without
 * lookups: the title, price, rating, date and status texts, a divider, the MaterialCardView and
 * the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding2 extends ViewDataBinding {
  public final TextView titleText;
  
  public final MaterialCardView infoCard;
  
  public final TextView priceText;
  
  public final TextView ratingText;
  
  public final TextView dateText;
  
  public final TextView statusText;
  
  public final View dividerView;
  
  public final ConstraintLayout rootLayout;
  
  /**
   * The base constructor runs first with the component, root and field count. Each view argument
   * is then stored exactly as given, so a null argument leaves its field null.
   */
  public CardDetailBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, MaterialCardView infoCard, TextView priceText, TextView ratingText, TextView dateText, TextView statusText, View dividerView, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.infoCard = infoCard;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
  }
}
