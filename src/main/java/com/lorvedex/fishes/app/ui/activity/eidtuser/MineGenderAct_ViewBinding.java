/*
 * ButterKnife binding for MineGenderAct: it assigns seven required views to the activity's fields.
 * On the ivBack, layMale and layFeMale views it sets a DebouncingOnClickListener that forwards to
 * target.onClick. It keeps its own references to those three views so that unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class MineGenderAct_ViewBinding implements Unbinder {
  private MineGenderAct target;

  /**
   * These three fields hold the clickable views so their listeners can be removed in unbind.
   */
  private View backClickView;
  private View layMaleClickView;
  private View layFeMaleClickView;

  @UiThread
  public MineGenderAct_ViewBinding(MineGenderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGenderAct_ViewBinding(final MineGenderAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", ImageView.class);
    backClickView = view;
    // Debouncing drops repeated taps that arrive close together, so one tap causes one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.ivCheckMark, "field 'ivCheckMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layMale, "field 'layMale' and method 'onClick'");
    target.layMale = Utils.castView(view, R.id.layMale, "field 'layMale'", LinearLayout.class);
    layMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckMark2 = Utils.findRequiredViewAsType(source, R.id.ivCheckMark2, "field 'ivCheckMark2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layFeMale, "field 'layFeMale' and method 'onClick'");
    target.layFeMale = Utils.castView(view, R.id.layFeMale, "field 'layFeMale'", LinearLayout.class);
    layFeMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGenderAct target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.cancel = null;
    target.title = null;
    target.ivCheckMark = null;
    target.layMale = null;
    target.ivCheckMark2 = null;
    target.layFeMale = null;

    // Removing the listeners drops their references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    layMaleClickView.setOnClickListener(null);
    layMaleClickView = null;
    layFeMaleClickView.setOnClickListener(null);
    layFeMaleClickView = null;
  }
}
