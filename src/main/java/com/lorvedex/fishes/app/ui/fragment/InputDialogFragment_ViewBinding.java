/*
 * Connects an InputDialogFragment to its inflated views, and later disconnects it. The constructor
 * looks up each required view by id in source, checks its type and stores it in the matching
 * fragment field. For etText, tvSend, vTop and rlEmojiKeyboard it also installs a debounced
 * listener that forwards each click to the fragment's onViewClicked. Those four views are kept in
 * this object's own fields so that unbind can remove their listeners. unbind may run once; after
 * it, the fragment holds none of these view references.
 */
package com.lorvedex.fishes.app.ui.fragment;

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

import com.lorvedex.fishes.app.R;

public class InputDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InputDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three click-target fields
   * serve the same purpose.
   */
  private View etTextClickTarget;

  private View tvSendClickTarget;

  private View vTopClickTarget;

  private View rlEmojiKeyboardClickTarget;

  public InputDialogFragment_ViewBinding(final InputDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvRelationUsers = Utils.findRequiredViewAsType(source, R.id.rvRelationUsers, "field 'rvRelationUsers'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.llEmoji, "field 'llEmoji'", LinearLayout.class);
    target.tvCommonUse = Utils.findRequiredViewAsType(source, R.id.tvCommonUse, "field 'tvCommonUse'", TextView.class);
    target.ivEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.ivEmojiKeyboard, "field 'ivEmojiKeyboard'", ImageView.class);
    target.flEmojiContainer = Utils.findRequiredViewAsType(source, R.id.flEmojiContainer, "field 'flEmojiContainer'", FrameLayout.class);
    // The description names both the field and the method, so a lookup error for this id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.etText, "field 'etText' and method 'onViewClicked'");
    target.etText = Utils.castView(view, R.id.etText, "field 'etText'", EditText.class);
    etTextClickTarget = view;
    // The listener holds the final target parameter, so clicks reach the fragment until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vTop has no fragment field, only a click handler, so this binding is the only holder of the
    // view.
    view = Utils.findRequiredView(source, R.id.vTop, "method 'onViewClicked'");
    vTopClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmojiKeyboard, "method 'onViewClicked'");
    rlEmojiKeyboardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputDialogFragment target = this.target;
    // A second unbind stops here, before it would call setOnClickListener on click targets that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelationUsers = null;
    target.llContent = null;
    target.llEmoji = null;
    target.tvCommonUse = null;
    target.ivEmojiKeyboard = null;
    target.flEmojiContainer = null;
    target.etText = null;
    target.tvSend = null;

    // Removing each listener drops the anonymous object that references target, so these views no
    // longer keep the fragment reachable.
    etTextClickTarget.setOnClickListener(null);
    etTextClickTarget = null;
    tvSendClickTarget.setOnClickListener(null);
    tvSendClickTarget = null;
    vTopClickTarget.setOnClickListener(null);
    vTopClickTarget = null;
    rlEmojiKeyboardClickTarget.setOnClickListener(null);
    rlEmojiKeyboardClickTarget = null;
  }
}
