/*
 * Holds typed references to a layout's two barriers, one label and the binding of an included
 * thumbnail row. A subclass finds these views and passes them to the constructor, which stores
 * them in final fields so callers reach them without view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

abstract public class BarrierBaseBinding extends ViewDataBinding {
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final ThumbnailRowBinding headerBinding;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Barrier endBarrier;

  public BarrierBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier startBarrier, ThumbnailRowBinding headerBinding, TextView labelText,
      Barrier endBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startBarrier = startBarrier;
    this.headerBinding = headerBinding;
    this.labelText = labelText;
    this.endBarrier = endBarrier;
  }
}
