/*
 * Wires a PostsDetail2Act to its layout. The constructor finds required views under a source view
 * and stores fourteen of them in the activity's fields. Nine views get a debouncing listener that
 * forwards taps to the activity's single onViewClicked(View). Five of the clickable views are also
 * activity fields; back, more, back_big and share get a listener but no activity field. Each
 * clickable view is also kept in this object so unbind can detach its listener; unbind runs once,
 * and a second call throws IllegalStateException.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

public class PostsDetail2Act_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  private PostsDetail2Act target;

  /**
   * This field and the eight view fields below hold the nine clickable views. Each is written once
   * in the constructor and cleared in unbind.
   */
  private View view7f0903be;

  private View view7f090115;

  private View view7f0900b1;

  private View view7f09009b;

  private View view7f09009e;

  private View view7f090045;

  private View view7f090353;

  private View view7f0904af;

  private View view7f090188;

  public PostsDetail2Act_ViewBinding(PostsDetail2Act target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PostsDetail2Act_ViewBinding(final PostsDetail2Act target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    // Views that are both a field and a click target are found uncast, cast into the activity
    // field, then kept here for unbind.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", SimpleDraweeView.class);
    view7f0903be = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call onViewClicked, which must tell the source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Display-only views such as these lists and labels get no listener and are only nulled on
    // unbind.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.posts = Utils.findRequiredViewAsType(source, R.id.posts, "field 'posts'", RecyclerView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.commentlay = Utils.findRequiredViewAsType(source, R.id.commentlay, "field 'commentlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comclick, "field 'comclick' and method 'onViewClicked'");
    target.comclick = Utils.castView(view, R.id.comclick, "field 'comclick'", TextView.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onViewClicked'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // emptylay is a FrameLayout, yet it takes clicks in the same way as the other targets.
    view = Utils.findRequiredView(source, R.id.emptylay, "field 'emptylay' and method 'onViewClicked'");
    target.emptylay = Utils.castView(view, R.id.emptylay, "field 'emptylay'", FrameLayout.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.bigpic_lay = Utils.findRequiredViewAsType(source, R.id.bigpic_lay, "field 'bigpic_lay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bigpic, "field 'bigpic' and method 'onViewClicked'");
    target.bigpic = Utils.castView(view, R.id.bigpic, "field 'bigpic'", SimpleDraweeView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // back is needed only for its click, so the view is stored here but never cast or assigned to
    // the activity. The same holds for more, back_big and share.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_big, "method 'onViewClicked'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PostsDetail2Act target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the views.
    target.avatar = null;
    target.pic = null;
    target.content = null;
    target.posts = null;
    target.comment = null;
    target.commentlay = null;
    target.comclick = null;
    target.action = null;
    target.emptylay = null;
    target.emptytext = null;
    target.bigpic_lay = null;
    target.bigpic = null;
    target.date = null;
    target.username = null;

    // Removing each listener ends that view's hold on the activity. The order does not matter,
    // since each view is handled separately.
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
  }
}
