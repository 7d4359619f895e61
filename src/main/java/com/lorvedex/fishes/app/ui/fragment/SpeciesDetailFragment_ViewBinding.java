/*
 * Wires SpeciesDetailFragment's annotated fields to views in an inflated layout and routes clicks
 * on morepic to the fragment's onViewClicked. The constructor looks up each view by id in source,
 * failing if a required view is absent or of the wrong type. It keeps the morepic view so that
 * unbind can detach its listener. unbind clears the target reference and every bound field, and it
 * may be called only once.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.MainNutrientsView;

public class SpeciesDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private SpeciesDetailFragment target;

  /**
   * Kept apart from the fragment's field because unbind sets target.morepic to null but must still
   * remove the click listener.
   */
  private View morepicView;

  public SpeciesDetailFragment_ViewBinding(final SpeciesDetailFragment target, View source) {
    this.target = target;

    // Holds views that need both a field and a listener; here that is only morepic.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.family = Utils.findRequiredViewAsType(source, R.id.family, "field 'family'", TextView.class);
    target.latinName = Utils.findRequiredViewAsType(source, R.id.latinName, "field 'latinName'", TextView.class);
    target.englishName = Utils.findRequiredViewAsType(source, R.id.englishName, "field 'englishName'", TextView.class);
    target.commonName = Utils.findRequiredViewAsType(source, R.id.commonName, "field 'commonName'", TextView.class);
    target.fishdes = Utils.findRequiredViewAsType(source, R.id.fishdes, "field 'fishdes'", TextView.class);
    target.bigpic = Utils.findRequiredViewAsType(source, R.id.bigpic, "field 'bigpic'", SimpleDraweeView.class);
    target.smallpic = Utils.findRequiredViewAsType(source, R.id.smallpic, "field 'smallpic'", SimpleDraweeView.class);
    // morepic is fetched as a plain View first, so the same object can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.morepic, "field 'morepic' and method 'onViewClicked'");
    target.morepic = Utils.castView(view, R.id.morepic, "field 'morepic'", SimpleDraweeView.class);
    morepicView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before it has
    // re-enabled itself on the main thread, then forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    target.mainNutrients_text = Utils.findRequiredViewAsType(source, R.id.mainNutrients_text, "field 'mainNutrients_text'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.tastelevel = Utils.findRequiredViewAsType(source, R.id.tastelevel, "field 'tastelevel'", TextView.class);
    target.prolevel = Utils.findRequiredViewAsType(source, R.id.prolevel, "field 'prolevel'", TextView.class);
    target.proimg = Utils.findRequiredViewAsType(source, R.id.proimg, "field 'proimg'", ImageView.class);
    target.toxin = Utils.findRequiredViewAsType(source, R.id.toxin, "field 'toxin'", TextView.class);
    target.toxin_layout = Utils.findRequiredViewAsType(source, R.id.toxin_layout, "field 'toxin_layout'", LinearLayout.class);
    target.fieldOnly = Utils.findRequiredViewAsType(source, R.id.fieldOnly, "field 'fieldOnly'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeciesDetailFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment while the fields below are
    // reset.
    this.target = null;

    target.name = null;
    target.family = null;
    target.latinName = null;
    target.englishName = null;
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
    target.mainNutrients_text = null;
    target.result = null;
    target.content = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.tastelevel = null;
    target.prolevel = null;
    target.proimg = null;
    target.toxin = null;
    target.toxin_layout = null;
    target.fieldOnly = null;

    // Detaches the listener, which still holds the fragment through the final target captured in
    // the constructor.
    morepicView.setOnClickListener(null);
    morepicView = null;
  }
}
