/*
 * Abstract holder of sixteen references for a detail layout: images, text views, two
 * ConstraintLayout containers, a Guideline, two Layer helpers and the binding of a toolbar layout.
 * It has no logic beyond the constructor. That constructor passes component, root and
 * localFieldCount to ViewDataBinding and stores every other argument in the field of the same
 * name. Most arguments share ImageView, TextView or ConstraintLayout types, so a swapped pair
 * still compiles, and callers must keep the exact parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backImage;
    /**
     * A Guideline is a ConstraintLayout helper that only positions other views and draws nothing.
     */
    public final Guideline guideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView ratingIcon;
    public final TextView priceText;
    public final ImageView favoriteIcon;
    public final ImageView shareIcon;
    public final ConstraintLayout contentLayout;
    public final TextView detailText;
    /**
     * A Layer groups other ConstraintLayout children so they can be transformed together; it does
     * not contain them.
     */
    public final Layer layerTop;
    public final Layer layerBottom;
    public final ConstraintLayout footerLayout;
    /**
     * This is a LinearConstraintBinding object, not a view. It is the same type CropBindingImpl
     * fills from its included toolbar layout.
     */
    public final LinearConstraintBinding toolbarBinding;
    public final ImageView coverImage;
    public final TextView footerText;

    public DetailBinding(Object component, View root, int localFieldCount, ImageView backImage, Guideline guideline, TextView titleText, TextView subtitleText, ImageView ratingIcon, TextView priceText, ImageView favoriteIcon, ImageView shareIcon, ConstraintLayout contentLayout, TextView detailText, Layer layerTop, Layer layerBottom, ConstraintLayout footerLayout, LinearConstraintBinding toolbarBinding, ImageView coverImage, TextView footerText) {
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingIcon = ratingIcon;
        this.priceText = priceText;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.layerTop = layerTop;
        this.layerBottom = layerBottom;
        this.footerLayout = footerLayout;
        this.toolbarBinding = toolbarBinding;
        this.coverImage = coverImage;
        this.footerText = footerText;
    }
}
