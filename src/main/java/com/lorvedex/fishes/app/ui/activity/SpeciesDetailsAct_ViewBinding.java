/*
 * Binds the views of the species details layout into the matching fields of SpeciesDetailsAct and
 * sends clicks on morepic, back and share to the activity's single onViewClicked method. The
 * constructor looks up each view by id in a given root view, checks its type, stores it in the
 * activity, and attaches a debouncing listener to each of the three clickable views. Those three
 * clickable views are also kept in this object's own fields, because unbind needs them to remove
 * the listeners. unbind clears the activity's fields and the listeners, and may run only once for
 * each binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.MainNutrientsView;

public class SpeciesDetailsAct_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private SpeciesDetailsAct target;

  /**
   * Saved morepic view, so that unbind can detach its click listener.
   */
  private View view7f090356;

  /**
   * Saved back view. It is not an activity field, so this reference is the only way to reach it
   * again.
   */
  private View view7f09009b;

  /**
   * Saved share view. It is kept only so that unbind can remove its listener.
   */
  private View view7f0904af;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups fail.
   */
  public SpeciesDetailsAct_ViewBinding(SpeciesDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted
   * field name goes into the error message.
   */
  public SpeciesDetailsAct_ViewBinding(final SpeciesDetailsAct target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.family = Utils.findRequiredViewAsType(source, R.id.family, "field 'family'", TextView.class);
    target.latinName = Utils.findRequiredViewAsType(source, R.id.latinName, "field 'latinName'", TextView.class);
    target.commonName = Utils.findRequiredViewAsType(source, R.id.commonName, "field 'commonName'", TextView.class);
    target.fishdes = Utils.findRequiredViewAsType(source, R.id.fishdes, "field 'fishdes'", TextView.class);
    target.bigpic = Utils.findRequiredViewAsType(source, R.id.bigpic, "field 'bigpic'", SimpleDraweeView.class);
    target.smallpic = Utils.findRequiredViewAsType(source, R.id.smallpic, "field 'smallpic'", SimpleDraweeView.class);
    // morepic is both a field and a click target. It is found once as a plain View, cast for the
    // field, and then saved for unbind.
    view = Utils.findRequiredView(source, R.id.morepic, "field 'morepic' and method 'onViewClicked'");
    target.morepic = Utils.castView(view, R.id.morepic, "field 'morepic'", SimpleDraweeView.class);
    view7f090356 = view;
    // The debouncing listener drops repeat clicks that arrive while a click is still being
    // handled. All three listeners call the same onViewClicked, so the activity tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waters = Utils.findRequiredViewAsType(source, R.id.waters, "field 'waters'", TextView.class);
    target.waters_lay = Utils.findRequiredViewAsType(source, R.id.waters_lay, "field 'waters_lay'", LinearLayout.class);
    target.delivery_period = Utils.findRequiredViewAsType(source, R.id.delivery_period, "field 'delivery_period'", TextView.class);
    target.delivery_period_lay = Utils.findRequiredViewAsType(source, R.id.delivery_period_lay, "field 'delivery_period_lay'", LinearLayout.class);
    target.place_of_origin = Utils.findRequiredViewAsType(source, R.id.place_of_origin, "field 'place_of_origin'", TextView.class);
    target.place_of_origin_lay = Utils.findRequiredViewAsType(source, R.id.place_of_origin_lay, "field 'place_of_origin_lay'", LinearLayout.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.length_lay = Utils.findRequiredViewAsType(source, R.id.length_lay, "field 'length_lay'", LinearLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.threat = Utils.findRequiredViewAsType(source, R.id.threat, "field 'threat'", TextView.class);
    target.mainNutrients = Utils.findRequiredViewAsType(source, R.id.mainNutrients, "field 'mainNutrients'", MainNutrientsView.class);
    // These two lines and taxonline are bound as plain View without a cast, so any view type in
    // the layout is accepted for them.
    target.mainNutrients_line = Utils.findRequiredView(source, R.id.mainNutrients_line, "field 'mainNutrients_line'");
    target.mainNutrients_text = Utils.findRequiredView(source, R.id.mainNutrients_text, "field 'mainNutrients_text'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tastelevel = Utils.findRequiredViewAsType(source, R.id.tastelevel, "field 'tastelevel'", TextView.class);
    target.orderTaxon = Utils.findRequiredViewAsType(source, R.id.orderTaxon, "field 'orderTaxon'", RecyclerView.class);
    target.taxonTitle = Utils.findRequiredViewAsType(source, R.id.taxonTitle, "field 'taxonTitle'", TextView.class);
    target.taxonline = Utils.findRequiredView(source, R.id.taxonline, "field 'taxonline'");
    target.englishName = Utils.findRequiredViewAsType(source, R.id.englishName, "field 'englishName'", TextView.class);
    target.prolevel = Utils.findRequiredViewAsType(source, R.id.prolevel, "field 'prolevel'", TextView.class);
    target.proimg = Utils.findRequiredViewAsType(source, R.id.proimg, "field 'proimg'", ImageView.class);
    target.toxin = Utils.findRequiredViewAsType(source, R.id.toxin, "field 'toxin'", TextView.class);
    target.toxin_layout = Utils.findRequiredViewAsType(source, R.id.toxin_layout, "field 'toxin_layout'", LinearLayout.class);
    target.fieldOnly = Utils.findRequiredViewAsType(source, R.id.fieldOnly, "field 'fieldOnly'", TextView.class);
    // The local view variable is reused here, so the saved field is the only reference left to
    // this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // the views twice.
    SpeciesDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer refers to the bound views after unbinding.
    target.name = null;
    target.family = null;
    target.latinName = null;
    target.commonName = null;
    target.fishdes = null;
    target.bigpic = null;
    target.smallpic = null;
    target.morepic = null;
    target.waters = null;
    target.waters_lay = null;
    target.delivery_period = null;
    target.delivery_period_lay = null;
    target.place_of_origin = null;
    target.place_of_origin_lay = null;
    target.length = null;
    target.length_lay = null;
    target.level = null;
    target.threat = null;
    target.mainNutrients = null;
    target.mainNutrients_line = null;
    target.mainNutrients_text = null;
    target.content = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tastelevel = null;
    target.orderTaxon = null;
    target.taxonTitle = null;
    target.taxonline = null;
    target.englishName = null;
    target.prolevel = null;
    target.proimg = null;
    target.toxin = null;
    target.toxin_layout = null;
    target.fieldOnly = null;

    // Listeners are removed before the saved views are dropped, so these views can no longer call
    // back into the activity.
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
  }
}
