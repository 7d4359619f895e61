/*
 * Holds sixty-nine final references for one large layout: text, image and icon views,
 * ConstraintLayout helpers (a Barrier, seven Layer objects and a Flow), six MaterialRatingBar and
 * five LinearProgressIndicator views, a NestedScrollView, a ViewPager2, two RecyclerViews and a
 * nested LinearConstraintBinding for an included layout. The single constructor passes component,
 * root and local field count to ViewDataBinding and then copies each argument into the field of
 * the same name. No method here reads or updates the views, so callers bind data through the
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvedex.fishes.ui.view.NutrientElementView;
import com.ixnenor.common.views.Indicator;
import com.ixnenor.ratingbar.MaterialRatingBar;

/**
 * Being abstract and declaring no methods, it cannot be instantiated; a concrete subclass has to
 * implement the abstract methods ViewDataBinding leaves open and call this constructor with every
 * view.
 */
public abstract class DetailScreenBinding3 extends androidx.databinding.ViewDataBinding {

  /**
   * A ConstraintLayout Barrier draws nothing; it sits at the outermost edge of the views it
   * references, so views constrained to it shift when those views grow or shrink.
   */
  public final Barrier bottomBarrier;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  /**
   * Layer is a ConstraintLayout helper that applies its own rotation, scale and translation to
   * every view it references, moving them as a group; the other Layer fields below work the same
   * way.
   */
  public final Layer headerLayer;

  public final MaterialCardView infoCard;

  public final TextView ratingLabel;

  public final TextView ratingValue;

  public final ImageView thumbImage;

  public final TextView nameText;

  public final TextView addressText;

  public final ConstraintLayout summaryLayout;

  public final View dividerView;

  public final TextView priceText;

  public final Layer priceLayer;

  public final MaterialRatingBar ratingBarOne;

  public final MaterialRatingBar ratingBarTwo;

  public final MaterialRatingBar ratingBarThree;

  public final MaterialRatingBar ratingBarFour;

  public final MaterialRatingBar ratingBarFive;

  public final MaterialRatingBar ratingBarSix;

  public final ConstraintLayout footerLayout;

  public final LinearProgressIndicator progressOne;

  public final LinearProgressIndicator progressTwo;

  public final LinearProgressIndicator progressThree;

  public final LinearProgressIndicator progressFour;

  public final LinearProgressIndicator progressFive;

  public final TextView countText;

  public final Indicator pageIndicator;

  public final View separatorView;

  public final ImageView shareIcon;

  public final ImageView favoriteIcon;

  public final TextView descriptionText;

  /**
   * NestedScrollView accepts only one direct child, so all scrolling content has to sit under a
   * single container inside it.
   */
  public final NestedScrollView scrollView;

  public final Layer tagLayer;

  public final LinearLayout chipRow;

  public final TextView reviewText;

  public final NutrientElementView nutrientView;

  /**
   * ViewPager2 shows pages from whatever RecyclerView.Adapter is set on it; this field is the
   * handle for setting one.
   */
  public final ViewPager2 imagePager;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView durationText;

  public final TextView distanceText;

  public final View bottomDivider;

  public final TextView tipText;

  /**
   * listView and galleryView are both RecyclerViews, and each lays out nothing until a layout
   * manager and an adapter are set on it.
   */
  public final RecyclerView listView;

  public final Layer badgeLayer;

  public final ImageView mapIcon;

  public final Layer actionLayer;

  public final TextView actionText;

  public final TextView actionSubtext;

  public final RecyclerView galleryView;

  public final Layer footnoteLayer;

  public final TextView footnoteText;

  public final TextView footnoteLabel;

  public final TextView extraText;

  public final ImageView arrowIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  /**
   * Flow is a ConstraintLayout virtual layout that places its referenced views in a row or column,
   * optionally wrapping them onto further lines, instead of each view carrying its own
   * constraints.
   */
  public final Flow tagFlow;

  public final TextView ninthLabel;

  /**
   * The only nested binding among these fields; it is a LinearConstraintBinding for an included
   * layout, so the included layout's own views are reached through it rather than through fields
   * here.
   */
  public final LinearConstraintBinding toolbarInclude;

  public final Layer overlayLayer;

  public final ImageView overlayIcon;

  /**
   * All sixty-nine views arrive in one positional list and map to fields by position only; many
   * neighbours share a type (six MaterialRatingBars, five LinearProgressIndicators, firstLabel
   * through eighthLabel), so a shift by one slot compiles and silently binds the wrong view.
   */
  public DetailScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, ConstraintLayout contentLayout, TextView titleText, Layer headerLayer,
      MaterialCardView infoCard, TextView ratingLabel, TextView ratingValue,
      ImageView thumbImage, TextView nameText, TextView addressText,
      ConstraintLayout summaryLayout, View dividerView, TextView priceText, Layer priceLayer,
      MaterialRatingBar ratingBarOne, MaterialRatingBar ratingBarTwo,
      MaterialRatingBar ratingBarThree, MaterialRatingBar ratingBarFour,
      MaterialRatingBar ratingBarFive, MaterialRatingBar ratingBarSix,
      ConstraintLayout footerLayout, LinearProgressIndicator progressOne,
      LinearProgressIndicator progressTwo, LinearProgressIndicator progressThree,
      LinearProgressIndicator progressFour, LinearProgressIndicator progressFive, TextView countText,
      Indicator pageIndicator, View separatorView, ImageView shareIcon, ImageView favoriteIcon,
      TextView descriptionText, NestedScrollView scrollView, Layer tagLayer, LinearLayout chipRow,
      TextView reviewText, NutrientElementView nutrientView, ViewPager2 imagePager,
      TextView dateText, TextView timeText, TextView durationText, TextView distanceText,
      View bottomDivider, TextView tipText, RecyclerView listView, Layer badgeLayer,
      ImageView mapIcon, Layer actionLayer, TextView actionText, TextView actionSubtext,
      RecyclerView galleryView, Layer footnoteLayer, TextView footnoteText, TextView footnoteLabel,
      TextView extraText, ImageView arrowIcon, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
      TextView seventhLabel, TextView eighthLabel, Flow tagFlow, TextView ninthLabel,
      LinearConstraintBinding toolbarInclude, Layer overlayLayer, ImageView overlayIcon) {
    // Superclass set-up comes first; every field below stays null until its own assignment runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.headerLayer = headerLayer;
    this.infoCard = infoCard;
    this.ratingLabel = ratingLabel;
    this.ratingValue = ratingValue;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.addressText = addressText;
    this.summaryLayout = summaryLayout;
    this.dividerView = dividerView;
    this.priceText = priceText;
    this.priceLayer = priceLayer;
    this.ratingBarOne = ratingBarOne;
    this.ratingBarTwo = ratingBarTwo;
    this.ratingBarThree = ratingBarThree;
    this.ratingBarFour = ratingBarFour;
    this.ratingBarFive = ratingBarFive;
    this.ratingBarSix = ratingBarSix;
    this.footerLayout = footerLayout;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.progressThree = progressThree;
    this.progressFour = progressFour;
    this.progressFive = progressFive;
    this.countText = countText;
    this.pageIndicator = pageIndicator;
    this.separatorView = separatorView;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.descriptionText = descriptionText;
    this.scrollView = scrollView;
    this.tagLayer = tagLayer;
    this.chipRow = chipRow;
    this.reviewText = reviewText;
    this.nutrientView = nutrientView;
    this.imagePager = imagePager;
    this.dateText = dateText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.bottomDivider = bottomDivider;
    this.tipText = tipText;
    this.listView = listView;
    this.badgeLayer = badgeLayer;
    this.mapIcon = mapIcon;
    this.actionLayer = actionLayer;
    this.actionText = actionText;
    this.actionSubtext = actionSubtext;
    this.galleryView = galleryView;
    this.footnoteLayer = footnoteLayer;
    this.footnoteText = footnoteText;
    this.footnoteLabel = footnoteLabel;
    this.extraText = extraText;
    this.arrowIcon = arrowIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.tagFlow = tagFlow;
    this.ninthLabel = ninthLabel;
    this.toolbarInclude = toolbarInclude;
    this.overlayLayer = overlayLayer;
    this.overlayIcon = overlayIcon;
  }
}
