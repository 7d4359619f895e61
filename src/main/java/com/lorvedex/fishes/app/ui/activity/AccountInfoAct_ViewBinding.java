/*
 * Connects AccountInfoAct to its layout. The constructor looks up each required view in source,
 * stores the typed ones in the activity's fields, and sends clicks on six views to the single
 * target.onViewClicked, which receives the clicked view. Each clickable view is also kept in its
 * own field so unbind can later detach its listener. The constructor must run before the activity
 * uses those fields, and unbind may run only once: a second call throws because target is already
 * null.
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

public class AccountInfoAct_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AccountInfoAct target;

  private View view2131296856;

  private View view2131297682;

  private View view2131297483;

  private View view2131297655;

  private View view2131297006;

  private View view2131297369;

  public AccountInfoAct_ViewBinding(AccountInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoAct_ViewBinding(final AccountInfoAct target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same object can be cast into the ivAvatar field and
    // also given a click listener; the message text is used in the error raised when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", SimpleDraweeView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skip, tvAddAvatar, llState and rlQrcode views get only a click listener and no activity
    // field, so their View is held only in these fields, for unbind.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddAvatar, "method 'onViewClicked'");
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llState, "method 'onViewClicked'");
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQrcode, "method 'onViewClicked'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoAct target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCity = null;
    target.etNickname = null;
    target.etInviteCode = null;
    target.tvFinish = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer hold the activity.
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
