/*
 * Keeps final references to a row's two icons, its title and a LinearLayout container, and
 * supplies static inflate methods for one fixed layout resource. Callers use inflate, which passes
 * a null binding component to inflateInternal. That method lets ViewDataBinding inflate the
 * layout, optionally attach it to parent, and return the binding registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

abstract public class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rowContainer;

  public ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, LinearLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.rowContainer = rowContainer;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflateInternal(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ImageRowBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The generic result is cast to ImageRowBinding, so the binding class registered for this
    // layout must extend it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.o1, parent, attachToParent,
      bindingComponent);
  }
}
