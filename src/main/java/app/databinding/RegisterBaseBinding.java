/*
 * Holds final references to a registration form: an avatar image, a Layer group, email and
 * password inputs with their labels, a divider, signup, forgot and submit labels, and the bindings
 * of three included sub-layouts. A subclass resolves each view and binding from the inflated
 * layout and passes them to the constructor. The constructor stores them once, after the base
 * binding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;

abstract public class RegisterBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Layer layerGroup;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ItemSimpleBinding loginThirdBinding;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView signupLabel;

  @NonNull
  public final LinearConstraintBinding toolbarBinding;

  @NonNull
  public final EmptyBaseBinding topBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView forgotLabel;

  @NonNull
  public final TextView submitLabel;

  /**
   * Parameter order differs from field declaration order, with toolbarBinding and topBinding
   * coming last. Callers pass arguments positionally, so any change must be matched in the
   * subclass's super call.
   */
  public RegisterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, Layer layerGroup, EditText emailInput, TextView emailLabel,
      ItemSimpleBinding loginThirdBinding, EditText passwordInput, TextView passwordLabel,
      TextView signupLabel, View divider, TextView forgotLabel, TextView submitLabel,
      LinearConstraintBinding toolbarBinding, EmptyBaseBinding topBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.layerGroup = layerGroup;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.loginThirdBinding = loginThirdBinding;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.signupLabel = signupLabel;
    this.divider = divider;
    this.forgotLabel = forgotLabel;
    this.submitLabel = submitLabel;
    this.toolbarBinding = toolbarBinding;
    this.topBinding = topBinding;
  }
}
