/*
 * Connects AllRecogniseFishShowAct to its views. fishList, itemname and title_left are looked up
 * and stored, share is stored and given a click listener, and back gets only a click listener;
 * both clicks go to target.onViewClicked. The two clickable views are kept in fields so unbind can
 * detach their listeners, and unbind throws if called a second time.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AllRecogniseFishShowAct_ViewBinding implements Unbinder {
  private AllRecogniseFishShowAct target;

  private View view2131297455;

  private View view2131296411;

  /**
   * Searches the whole window through its decor view.
   */
  public AllRecogniseFishShowAct_ViewBinding(AllRecogniseFishShowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllRecogniseFishShowAct_ViewBinding(final AllRecogniseFishShowAct target, View source) {
    this.target = target;

    View view;
    target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", TextView.class);
    // back has no activity field, so its View is held only in view2131296411, for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllRecogniseFishShowAct target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishList = null;
    target.share = null;
    target.itemname = null;
    target.title_left = null;

    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
