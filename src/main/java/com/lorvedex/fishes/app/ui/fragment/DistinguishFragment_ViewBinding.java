/*
 * Connects a DistinguishFragment to its inflated layout. The constructor finds each listed view by
 * id in source and stores it in the fragment's field with the expected type. Clicks on five of
 * these views (back, share, sure, seek_help and distinguish_action) all go to the fragment's
 * single onViewClicked, which must tell them apart by the view it receives. unbind undoes this
 * once: it nulls the fragment's fields, removes the five listeners and drops its own references.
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

public class DistinguishFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the bindings as cleared, so a second unbind throws instead of
   * nulling fields again.
   */
  private DistinguishFragment target;

  /**
   * Each clickable view is also kept here, apart from the fragment's own field, so unbind can
   * still detach its listener after the fragment's references are nulled.
   */
  private View backView;

  private View shareView;

  private View sureView;

  private View seekHelpView;

  private View distinguishActionView;

  public DistinguishFragment_ViewBinding(final DistinguishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout and the fragment's field types must
    // change together.
    target.fishpic = Utils.findRequiredViewAsType(source, R.id.fishpic, "field 'fishpic'", SimpleDraweeView.class);
    target.titleimg = Utils.findRequiredViewAsType(source, R.id.titleimg, "field 'titleimg'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyNestedScrollView.class);
    // A view with both a field and a handler is looked up once as a plain View, cast for the
    // field, and then reused for the listener. The description names both uses so that a failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fish_select = Utils.findRequiredViewAsType(source, R.id.fish_select, "field 'fish_select'", RecyclerView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.fishdetail = Utils.findRequiredViewAsType(source, R.id.fishdetail, "field 'fishdetail'", FishDetailViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // bottomline is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.bottomline = Utils.findRequiredView(source, R.id.bottomline, "field 'bottomline'");
    // Same pattern as back: one lookup, a cast for the field, and a listener forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", FrameLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", FrameLayout.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_help, "field 'seek_help' and method 'onViewClicked'");
    target.seek_help = Utils.castView(view, R.id.seek_help, "field 'seek_help'", FrameLayout.class);
    seekHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.distinguish_text = Utils.findRequiredViewAsType(source, R.id.distinguish_text, "field 'distinguish_text'", TextView.class);
    // distinguish_action is a TextView, but it is wired the same way as the FrameLayout buttons
    // and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.distinguish_action, "field 'distinguish_action' and method 'onViewClicked'");
    target.distinguish_action = Utils.castView(view, R.id.distinguish_action, "field 'distinguish_action'", TextView.class);
    distinguishActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fail_text = Utils.findRequiredViewAsType(source, R.id.fail_text, "field 'fail_text'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", CardView.class);
    target.distinguish_lay = Utils.findRequiredViewAsType(source, R.id.distinguish_lay, "field 'distinguish_lay'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.fishpic_lay = Utils.findRequiredViewAsType(source, R.id.fishpic_lay, "field 'fishpic_lay'", CardView.class);
    target.animation = Utils.findRequiredViewAsType(source, R.id.animation, "field 'animation'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so the fields below are
    // nulled through the local and any later unbind fails fast.
    DistinguishFragment target = this.target;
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
    target.distinguish_lay = null;
    target.ivImage = null;
    target.fishpic_lay = null;
    target.animation = null;

    // Listeners are removed through the views kept in this class, because the fragment's fields
    // for them were just set to null.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    seekHelpView.setOnClickListener(null);
    seekHelpView = null;
    distinguishActionView.setOnClickListener(null);
    distinguishActionView = null;
  }
}
