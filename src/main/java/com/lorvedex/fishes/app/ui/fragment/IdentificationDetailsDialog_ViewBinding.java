/*
 * Fills the view fields of an IdentificationDetailsDialog from an inflated root view and wires its
 * clickable views. The constructor looks up each required child by id, checks it against the
 * widget type the field expects, and stores it on the target. Five views (back, share, sure,
 * seek_help, distinguish_action) also get a click listener that forwards to the target's single
 * onViewClicked method. The binder keeps the target and those five views so that unbind can null
 * every field and detach every listener, and it can be unbound only once.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.FishDetailViewPager;
import com.lorvedex.fishes.app.ui.view.MyNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IdentificationDetailsDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being filled; unbind sets it to null, and a null here is how a second unbind call
   * is detected.
   */
  private IdentificationDetailsDialog target;

  /**
   * Keeps the back view after its listener is attached so unbind can remove that listener; the
   * next four view fields do the same for share, sure, seek_help and distinguish_action.
   */
  private View view7f09009b;

  private View view7f0904af;

  private View view7f09050b;

  private View view7f09049b;

  private View view7f090163;

  /**
   * Every findRequired call throws if source has no view with that id or the view has another
   * type, and the quoted text names the field in the error message, so a layout change that drops
   * or retypes any of these ids fails here, at bind time.
   */
  public IdentificationDetailsDialog_ViewBinding(final IdentificationDetailsDialog target,
                                                 View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped first so the same instance can be
    // cast into the target field, kept for unbind, and given its listener.
    View view;
    target.fishpic = Utils.findRequiredViewAsType(source, R.id.fishpic, "field 'fishpic'", SimpleDraweeView.class);
    target.titleimg = Utils.findRequiredViewAsType(source, R.id.titleimg, "field 'titleimg'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09009b = view;
    // The debouncing listener ignores rapid repeat clicks; all five listeners call the same target
    // method, so onViewClicked must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fish_select = Utils.findRequiredViewAsType(source, R.id.fish_select, "field 'fish_select'", RecyclerView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.fishdetail = Utils.findRequiredViewAsType(source, R.id.fishdetail, "field 'fishdetail'", FishDetailViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // Stored as a plain View, so no type cast or check is applied to bottomline.
    target.bottomline = Utils.findRequiredView(source, R.id.bottomline, "field 'bottomline'");
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", FrameLayout.class);
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", FrameLayout.class);
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_help, "field 'seek_help' and method 'onViewClicked'");
    target.seek_help = Utils.castView(view, R.id.seek_help, "field 'seek_help'", FrameLayout.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.distinguish_text = Utils.findRequiredViewAsType(source, R.id.distinguish_text, "field 'distinguish_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distinguish_action, "field 'distinguish_action' and method 'onViewClicked'");
    target.distinguish_action = Utils.castView(view, R.id.distinguish_action, "field 'distinguish_action'", TextView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fail_text = Utils.findRequiredViewAsType(source, R.id.fail_text, "field 'fail_text'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", CardView.class);
    target.upimage = Utils.findRequiredViewAsType(source, R.id.upimage, "field 'upimage'", ImageView.class);
    target.distinguish_lay = Utils.findRequiredViewAsType(source, R.id.distinguish_lay, "field 'distinguish_lay'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    IdentificationDetailsDialog target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishpic = null;
    target.titleimg = null;
    target.scroll_view = null;
    target.back = null;
    target.fish_select = null;
    target.magicindicator = null;
    target.fishdetail = null;
    target.bottom = null;
    target.bottomline = null;
    target.share = null;
    target.sure = null;
    target.seek_help = null;
    target.distinguish_text = null;
    target.distinguish_action = null;
    target.fail_text = null;
    target.ivBackground = null;
    target.upimage = null;
    target.distinguish_lay = null;
    target.ivImage = null;

    // Removing the listeners matters because each anonymous listener holds the target dialog, and
    // the views could otherwise keep it reachable after unbind.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
