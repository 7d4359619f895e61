/*
 * Holds final references to a layout's Flow helper, two text views and root ConstraintLayout, and
 * offers static inflate methods that build a binding for one fixed layout resource. inflate
 * delegates to inflateInternal with a null binding component. inflateInternal hands the inflater,
 * parent and attach flag to ViewDataBinding, which inflates the layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvedex.fishes.app.R;

abstract public class FlowBaseBinding extends ViewDataBinding {
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FlowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Flow tagFlow,
      TextView firstText, TextView secondText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagFlow = tagFlow;
    this.firstText = firstText;
    this.secondText = secondText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FlowBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflateInternal(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FlowBaseBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The result is cast to FlowBaseBinding by type inference, so the binding registered for this
    // layout must extend this class or a ClassCastException follows.
    return ViewDataBinding.inflateInternal(inflater, R.layout.p1, parent, attachToParent,
      bindingComponent);
  }
}
