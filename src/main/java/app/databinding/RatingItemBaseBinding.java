/*
 * Holds final references to a rating row's avatar image, name label, rating bar and comment label,
 * and offers static inflate methods for one fixed layout resource. inflate forwards to
 * inflateInternal with a null binding component. That method lets ViewDataBinding inflate the
 * layout, attach it to parent when asked, and return the binding registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;
import com.ixnenor.ratingbar.MaterialRatingBar;

abstract public class RatingItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView commentText;

  public RatingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView nameText, MaterialRatingBar ratingBar,
      TextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.ratingBar = ratingBar;
    this.commentText = commentText;
  }

  @NonNull
  public static RatingItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflateInternal(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static RatingItemBaseBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The result is cast to this class through type inference, so the binding registered for the
    // layout must extend it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.P0, parent, attachToParent,
      bindingComponent);
  }
}
