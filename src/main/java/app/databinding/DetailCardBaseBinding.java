/*
 * Stores final references to a detail card's root layout, its Material card view and four text
 * views, among them a price label. The views are resolved elsewhere from the inflated layout and
 * passed in once. The constructor initialises the base binding first and then assigns each field,
 * so none is reassigned later.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

abstract public class DetailCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DetailCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialCardView cardView, TextView subtitleText, TextView dateText,
      TextView priceText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.rootLayout = rootLayout;
  }
}
