/*
 * Connects the views of the post detail screen's layout to fields of PostsDetailAct and sends
 * their clicks to its onViewClicked, using Butter Knife. The constructor looks up each view by id
 * under a root view, casts it into the activity's field and, for clickable ones, also keeps it in
 * a private field here. unbind reverses this: it nulls the activity's fields, removes every
 * listener it set and drops its own references. It must run at most once, after the constructor.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.MyNestedScrollView;

public class PostsDetailAct_ViewBinding implements Unbinder {
  private PostsDetailAct target;

  /**
   * These private copies exist only so unbind can remove the click listeners. The activity's own
   * fields are cleared separately.
   */
  private View bigpicView;

  private View picView;

  private View actionView;

  private View action2View;

  private View backView;

  private View moreView;

  private View sendView;

  private View emptylayView;

  private View comclickView;

  /**
   * Searches the whole window by using the decor view as the root, so any id in the activity's
   * content view can be found.
   */
  public PostsDetailAct_ViewBinding(PostsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an exception
   * that names the field, rather than leaving a null field behind.
   */
  public PostsDetailAct_ViewBinding(final PostsDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. castView fails if the view is not a
    // SimpleDraweeView, and the message text names the field and method for the error.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", SimpleDraweeView.class);
    picView = view;
    // The debouncing listener lets one click through and ignores further taps until the main
    // thread turns clicks back on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views share this one handler, so onViewClicked has to tell them apart
        // by the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigpic, "field 'bigpic' and method 'onViewClicked'");
    target.bigpic = Utils.castView(view, R.id.bigpic, "field 'bigpic'", SimpleDraweeView.class);
    bigpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // content is bound as a field only and gets no click listener. The same holds for posts,
    // search, actionlay, comment, coment, commentlay, scrollview and emptytext.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onViewClicked'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action2, "field 'action2' and method 'onViewClicked'");
    target.action2 = Utils.castView(view, R.id.action2, "field 'action2'", TextView.class);
    action2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.posts = Utils.findRequiredViewAsType(source, R.id.posts, "field 'posts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.actionlay = Utils.findRequiredViewAsType(source, R.id.actionlay, "field 'actionlay'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.coment = Utils.findRequiredViewAsType(source, R.id.coment, "field 'coment'", EditText.class);
    target.commentlay = Utils.findRequiredViewAsType(source, R.id.commentlay, "field 'commentlay'", FrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.emptylay, "field 'emptylay' and method 'onViewClicked'");
    target.emptylay = Utils.castView(view, R.id.emptylay, "field 'emptylay'", FrameLayout.class);
    emptylayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    // comclick gets a listener but no field on the activity, so this binding's comclickView is its
    // only reference to the view.
    view = Utils.findRequiredView(source, R.id.comclick, "method 'onViewClicked'");
    comclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulling this.target first makes a second call throw IllegalStateException instead of clearing
   * things twice.
   */
  @Override
  public void unbind() {
    PostsDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding views after unbind, so code that
    // touches them later gets a NullPointerException.
    target.pic = null;
    target.bigpic = null;
    target.content = null;
    target.action = null;
    target.action2 = null;
    target.posts = null;
    target.back = null;
    target.more = null;
    target.search = null;
    target.actionlay = null;
    target.comment = null;
    target.send = null;
    target.coment = null;
    target.commentlay = null;
    target.scrollview = null;
    target.emptylay = null;
    target.emptytext = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captured target.
    picView.setOnClickListener(null);
    picView = null;
    bigpicView.setOnClickListener(null);
    bigpicView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    action2View.setOnClickListener(null);
    action2View = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    emptylayView.setOnClickListener(null);
    emptylayView = null;
    comclickView.setOnClickListener(null);
    comclickView = null;
  }
}
