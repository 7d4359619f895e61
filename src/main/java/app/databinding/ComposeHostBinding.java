/*
 * Holds a ComposeView and a nested LinearConstraintBinding for an included layout; the constructor
 * forwards component, root and field count to ViewDataBinding, then stores both.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeHostBinding extends androidx.databinding.ViewDataBinding {

  public final ComposeView composeView;

  public final LinearConstraintBinding toolbarInclude;

  public ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LinearConstraintBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbarInclude = toolbarInclude;
  }
}
