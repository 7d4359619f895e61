/*
 * Connects FishMulPicAct to its layout. The constructor looks up each required view by resource ID
 * and stores it in the activity's matching field. For each clickable view it also installs a
 * debouncing listener that forwards the click to the activity's single onViewClicked(View) method,
 * which tells the buttons apart by the view it receives. Clickable views are also kept in private
 * fields here so that unbind can detach their listeners later. unbind may run only once: it nulls
 * the activity's fields and this object's references.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

/**
 * Holds the activity plus one reference per clickable view; these references exist only so that
 * unbind can remove the listeners installed here.
 */
public class FishMulPicAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FishMulPicAct target;

  private View itemnameView;
  private View backView;
  private View cancelView;
  private View sureView;
  private View displayView;
  private View displayNoView;
  private View trainView;
  private View trainNoView;
  private View delView;
  private View recoverView;
  private View delBigView;
  private View trainBigView;
  private View displayBigView;
  private View itemidView;
  private View calselView;
  private View allView;
  private View backBigView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups fail.
   */
  public FishMulPicAct_ViewBinding(FishMulPicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view explicitly, so these bindings work on any view tree that contains these
   * IDs. Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException
   * naming the field when the ID is absent, and castView throws when the view is not of the
   * declared class.
   */
  public FishMulPicAct_ViewBinding(final FishMulPicAct target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it carries the found view through the cast, the
    // storage in a private field and the listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.itemname, "field 'itemname' and method 'onViewClicked'");
    target.itemname = Utils.castView(view, R.id.itemname, "field 'itemname'", TextView.class);
    itemnameView = view;
    // Every listener below calls the same activity method; the debouncing base class filters out
    // rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here
    // because unbind has no listener to detach for them.
    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
    target.itemname_pic = Utils.findRequiredViewAsType(source, R.id.itemname_pic, "field 'itemname_pic'", TextView.class);
    target.showbigpic = Utils.findRequiredViewAsType(source, R.id.showbigpic, "field 'showbigpic'", LinearLayout.class);
    target.bigpicshow = Utils.findRequiredViewAsType(source, R.id.bigpicshow, "field 'bigpicshow'", RecyclerView.class);
    target.picindex = Utils.findRequiredViewAsType(source, R.id.picindex, "field 'picindex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adminedit = Utils.findRequiredViewAsType(source, R.id.adminedit, "field 'adminedit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.display, "field 'display' and method 'onViewClicked'");
    target.display = Utils.castView(view, R.id.display, "field 'display'", TextView.class);
    displayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_no, "field 'display_no' and method 'onViewClicked'");
    target.display_no = Utils.castView(view, R.id.display_no, "field 'display_no'", TextView.class);
    displayNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train, "field 'train' and method 'onViewClicked'");
    target.train = Utils.castView(view, R.id.train, "field 'train'", TextView.class);
    trainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_no, "field 'train_no' and method 'onViewClicked'");
    target.train_no = Utils.castView(view, R.id.train_no, "field 'train_no'", TextView.class);
    trainNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recover, "field 'recover' and method 'onViewClicked'");
    target.recover = Utils.castView(view, R.id.recover, "field 'recover'", TextView.class);
    recoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_big, "field 'del_big' and method 'onViewClicked'");
    target.del_big = Utils.castView(view, R.id.del_big, "field 'del_big'", TextView.class);
    delBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_big, "field 'train_big' and method 'onViewClicked'");
    target.train_big = Utils.castView(view, R.id.train_big, "field 'train_big'", TextView.class);
    trainBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_big, "field 'display_big' and method 'onViewClicked'");
    target.display_big = Utils.castView(view, R.id.display_big, "field 'display_big'", TextView.class);
    displayBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adminedit_big = Utils.findRequiredViewAsType(source, R.id.adminedit_big, "field 'adminedit_big'", LinearLayout.class);
    // The itemid field is bound to the view whose resource ID is id, not one named itemid, so the
    // layout must keep that ID for this lookup to succeed.
    view = Utils.findRequiredView(source, R.id.id, "field 'itemid' and method 'onViewClicked'");
    target.itemid = Utils.castView(view, R.id.id, "field 'itemid'", TextView.class);
    itemidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calsel, "field 'calsel' and method 'onViewClicked'");
    target.calsel = Utils.castView(view, R.id.calsel, "field 'calsel'", TextView.class);
    calselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_big only gets a click listener and has no field in the activity, which is why unbind
    // clears its listener but no target field.
    view = Utils.findRequiredView(source, R.id.back_big, "method 'onViewClicked'");
    backBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied to a local and the field nulled first, so a second call finds null and
   * throws instead of touching released views.
   */
  @Override
  public void unbind() {
    FishMulPicAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; activity code that uses
    // them after unbind would hit null.
    target.itemname = null;
    target.back = null;
    target.fishList = null;
    target.itemname_pic = null;
    target.showbigpic = null;
    target.bigpicshow = null;
    target.picindex = null;
    target.cancel = null;
    target.sure = null;
    target.adminedit = null;
    target.display = null;
    target.display_no = null;
    target.train = null;
    target.train_no = null;
    target.del = null;
    target.recover = null;
    target.del_big = null;
    target.train_big = null;
    target.display_big = null;
    target.adminedit_big = null;
    target.itemid = null;
    target.calsel = null;
    target.all = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    itemnameView.setOnClickListener(null);
    itemnameView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    displayView.setOnClickListener(null);
    displayView = null;
    displayNoView.setOnClickListener(null);
    displayNoView = null;
    trainView.setOnClickListener(null);
    trainView = null;
    trainNoView.setOnClickListener(null);
    trainNoView = null;
    delView.setOnClickListener(null);
    delView = null;
    recoverView.setOnClickListener(null);
    recoverView = null;
    delBigView.setOnClickListener(null);
    delBigView = null;
    trainBigView.setOnClickListener(null);
    trainBigView = null;
    displayBigView.setOnClickListener(null);
    displayBigView = null;
    itemidView.setOnClickListener(null);
    itemidView = null;
    calselView.setOnClickListener(null);
    calselView = null;
    allView.setOnClickListener(null);
    allView = null;
    backBigView.setOnClickListener(null);
    backBigView = null;
  }
}
