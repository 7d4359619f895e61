/*
 * Holds final references to a sign-up form: email and password inputs with their labels, a
 * divider, a submit label, and the bindings of included bottom, toolbar and top sub-layouts. Views
 * and bindings are found elsewhere and passed to the constructor once. It initialises the base
 * binding and then stores each, so fields are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class SignupBaseBinding extends ViewDataBinding {
  @NonNull
  public final BaseImageBinding loginBottomBinding;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final LinearConstraintBinding toolbarBinding;

  @NonNull
  public final EmptyBaseBinding topBinding;

  /**
   * Several parameters share a type, two EditTexts and three TextViews, so swapped arguments still
   * compile.
   */
  public SignupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseImageBinding loginBottomBinding, EditText emailInput, TextView emailLabel,
      EditText passwordInput, TextView passwordLabel, View divider, TextView submitLabel,
      LinearConstraintBinding toolbarBinding, EmptyBaseBinding topBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBottomBinding = loginBottomBinding;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.divider = divider;
    this.submitLabel = submitLabel;
    this.toolbarBinding = toolbarBinding;
    this.topBinding = topBinding;
  }
}
