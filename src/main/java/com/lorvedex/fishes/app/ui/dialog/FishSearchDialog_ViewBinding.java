/*
 * Connects FishSearchDialog's layout to its fields and click handling. It looks up dialogShipLin,
 * clearBnt and okBnt in a view tree, and both buttons get debouncing listeners that forward to
 * target.onClick. The one-argument constructor searches the dialog's decor view. unbind clears the
 * three fields and both listeners, and a second call throws IllegalStateException because the
 * first already nulled target.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FishSearchDialog_ViewBinding implements Unbinder {
  private FishSearchDialog target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View clearBntView;

  private View okBntView;

  @UiThread
  public FishSearchDialog_ViewBinding(FishSearchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishSearchDialog_ViewBinding(final FishSearchDialog target, View source) {
    this.target = target;

    target.dialogShipLin = Utils.findRequiredViewAsType(source, R.id.dialogShipLin, "field 'dialogShipLin'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the tree, so a layout without the button
    // fails during binding.
    view = Utils.findRequiredView(source, R.id.clearBnt, "field 'clearBnt' and method 'onClick'");
    target.clearBnt = Utils.castView(view, R.id.clearBnt, "field 'clearBnt'", Button.class);
    clearBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBnt, "field 'okBnt' and method 'onClick'");
    target.okBnt = Utils.castView(view, R.id.okBnt, "field 'okBnt'", Button.class);
    okBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FishSearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogShipLin = null;
    target.clearBnt = null;
    target.okBnt = null;

    clearBntView.setOnClickListener(null);
    clearBntView = null;
    okBntView.setOnClickListener(null);
    okBntView = null;
  }
}
