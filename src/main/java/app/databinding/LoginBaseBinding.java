package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LoginActivityBinding (the third-party sign-in screen): the included top and toolbar, the
 * login button (a Layer over its icon and label) and the help link. toolbar is toolbarBinding under
 * the name the screen reads.
 */
abstract public class LoginBaseBinding extends ViewDataBinding {
  @NonNull
  public final Layer loginButton;

  @NonNull
  public final TextView helpLink;

  @NonNull
  public final LinearConstraintBinding toolbarBinding;

  @NonNull
  public final LinearConstraintBinding toolbar;

  @NonNull
  public final EmptyBaseBinding topBinding;

  public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginIcon, Layer loginButton, TextView loginText, TextView helpLink,
      LinearConstraintBinding toolbarBinding, EmptyBaseBinding topBinding, ImageView otherIcon,
      Layer otherLayer, TextView otherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.helpLink = helpLink;
    this.toolbarBinding = toolbarBinding;
    this.toolbar = toolbarBinding;
    this.topBinding = topBinding;
  }
}
