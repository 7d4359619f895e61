/*
 * Holds final references to two text views and offers static bind methods for an existing view
 * tree of layout R.layout.K0. bindWithComponent casts the result of ViewDataBinding.f to
 * TwoTextBinding, so a result of another type throws ClassCastException. LinearTextBinding, shown
 * in this document, is one concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final TextView firstLabel;
  
  public final TextView secondLabel;
  
  public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstLabel, TextView secondLabel) {
    super(bindingComponent, root, localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
  
  /**
   * Same as bindWithComponent with a null component, after DataBindingUtil.getDefaultComponent() has run.
   */
  public static TwoTextBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bindWithComponent(root, null);
  }
  
  public static TwoTextBinding bindWithComponent(View root, Object component) {
    return (TwoTextBinding)ViewDataBinding.f(component, root, R.layout.K0);
  }
}
