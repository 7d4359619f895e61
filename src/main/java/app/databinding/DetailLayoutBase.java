/*
 * Holds twenty-one views and one nested LinearConstraintBinding as public final fields. A single
 * constructor sets them all, after first passing the component, root and local field count to
 * ViewDataBinding. A subclass such as DetailScreenBinding2 maps the slots and must pass them in
 * this parameter order. Swapping two parameters of the same type, such as two TextViews, would
 * still compile yet bind the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;

public abstract class DetailLayoutBase extends ViewDataBinding {

    public DetailLayoutBase(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                            CardView cardView, TextView subtitleView, Layer layerTop,
                            ImageView iconView, TextView captionView, Layer layerMiddle,
                            ImageView badgeView, ImageView thumbView, TextView nameView,
                            View dividerTop, View dividerMiddle, View dividerBottom,
                            View dividerEnd, TextView timeView, Layer layerBottom,
                            ImageView statusIconView, LinearConstraintBinding toolbarBinding,
                            TextView countView, Layer layerEnd, ImageView arrowView,
                            TextView footerView) {
        // ViewDataBinding is set up before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.layerTop = layerTop;
        this.iconView = iconView;
        this.captionView = captionView;
        this.layerMiddle = layerMiddle;
        this.badgeView = badgeView;
        this.thumbView = thumbView;
        this.nameView = nameView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.timeView = timeView;
        this.layerBottom = layerBottom;
        this.statusIconView = statusIconView;
        // The included toolbar's binding is stored alongside the views. DetailScreenBinding2
        // forwards its lifecycle owner, executions, pending checks and invalidations to it.
        this.toolbarBinding = toolbarBinding;
        this.countView = countView;
        this.layerEnd = layerEnd;
        this.arrowView = arrowView;
        this.footerView = footerView;
    }

    public final TextView titleView;
    public final CardView cardView;
    public final TextView subtitleView;
    public final Layer layerTop;
    public final ImageView iconView;
    public final TextView captionView;
    public final Layer layerMiddle;
    public final ImageView badgeView;
    public final ImageView thumbView;
    public final TextView nameView;
    /**
     * The four divider fields are typed as plain View, so any view class from the layout fits
     * them.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final View dividerEnd;
    public final TextView timeView;
    public final Layer layerBottom;
    public final ImageView statusIconView;
    public final LinearConstraintBinding toolbarBinding;
    public final TextView countView;
    public final Layer layerEnd;
    public final ImageView arrowView;
    public final TextView footerView;

}
