package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;

public abstract class TextItemBinding2 extends androidx.databinding.ViewDataBinding {

  public final TextView textView;

  public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static TextItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The call on androidx.databinding.DataBindingUtil runs before inflation. This form always passes null as the binding
    // component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static TextItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast throws ClassCastException if the inflated layout yields another binding type.
    return (TextItemBinding2) androidx.databinding.ViewDataBinding.r(inflater, R.layout.f1, root, attachToRoot, bindingComponent);
  }
}
