/*
 * Looks up five views by id in the activity's view tree and assigns them to its bound fields;
 * unbind clears the same fields again. Utils.findRequiredView throws when a view is missing, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.lorvedex.fishes.app.ui.activity.report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class AddReportNextAct_ViewBinding implements Unbinder {
  private AddReportNextAct target;

  public AddReportNextAct_ViewBinding(AddReportNextAct target) {
    // The default source is the window's decor view, so all five ids must exist in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddReportNextAct_ViewBinding(AddReportNextAct target, View source) {
    this.target = target;

    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.etReportContent, "field 'etReportContent'", EditText.class);
    target.contentTop = Utils.findRequiredViewAsType(source, R.id.contentTop, "field 'contentTop'", LinearLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.sroolView = Utils.findRequiredViewAsType(source, R.id.sroolView, "field 'sroolView'", ScrollView.class);
    // contentBot is bound as a plain View, while refreshLayout casts its layout params to
    // RelativeLayout.LayoutParams.
    target.contentBot = Utils.findRequiredView(source, R.id.contentBot, "field 'contentBot'");
  }

  @Override
  public void unbind() {
    AddReportNextAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.etReportContent = null;
    target.contentTop = null;
    target.rcvImg = null;
    target.sroolView = null;
    target.contentBot = null;
  }
}
