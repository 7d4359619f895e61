/*
 * Connects CompleteAct's view fields and tap handling to its inflated layout, then undoes this.
 * The constructor looks up each id under the source view and fails if a view is missing or has the
 * wrong type. It stores six views on the activity's fields and sends taps on four views to the
 * single target.onClick. unbind clears those fields and listeners and may run only once.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class CompleteAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. Null afterwards marks the binding as cleared.
   */
  private CompleteAct target;

  /**
   * Each clickable view is kept so unbind can remove its listener. cityGrpView is the only one of
   * the four with no matching field on the activity.
   */
  private View backView;

  private View avatarView;

  private View completeView;

  private View cityGrpView;

  public CompleteAct_ViewBinding(CompleteAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteAct_ViewBinding(final CompleteAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", TextView.class);
    backView = view;
    // All four listeners forward to the same onClick, so the activity must tell taps apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAvator, "field 'userHeadSdv' and method 'onClick'");
    target.userHeadSdv = Utils.castView(view, R.id.ivAvator, "field 'userHeadSdv'", SimpleDraweeView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only and get no click handler.
    target.userMobileTv = Utils.findRequiredViewAsType(source, R.id.userMobileTv, "field 'userMobileTv'", TextView.class);
    target.cityHascTv = Utils.findRequiredViewAsType(source, R.id.cityHascTv, "field 'cityHascTv'", TextView.class);
    target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nickNameEdt, "field 'nickNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.completeBtn, "field 'completeBtn' and method 'onClick'");
    target.completeBtn = Utils.castView(view, R.id.completeBtn, "field 'completeBtn'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityGrp, "method 'onClick'");
    cityGrpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteAct target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.userHeadSdv = null;
    target.userMobileTv = null;
    target.cityHascTv = null;
    target.nickNameEdt = null;
    target.completeBtn = null;

    // Removing the listeners stops these views from calling back into the activity after it is
    // unbound.
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    cityGrpView.setOnClickListener(null);
    cityGrpView = null;
  }
}
