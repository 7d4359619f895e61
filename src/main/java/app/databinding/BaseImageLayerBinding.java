/*
 * Holds typed references to the views of a layout built from ImageViews, TextViews and Layer
 * helpers. ImageLayerBinding fills them once, through the constructor, from its mapped slot array.
 * There is no root-view field here; the subclass keeps the root ConstraintLayout itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageLayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView cornerView;

    @NonNull
    public final Layer frameLayer;

    @NonNull
    public final Layer groupLayer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Layer bottomLayer;

    @NonNull
    public final Layer layerFirst;

    @NonNull
    public final ImageView overlayView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView countText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order. For
     * example, ImageLayerBinding passes slot 2 first as badgeView and slot 8 second as frameLayer.
     * Two swapped arguments of the same type would compile but put views into the wrong fields.
     */
    public BaseImageLayerBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ImageView badgeView, Layer frameLayer, TextView captionText,
                                    ImageView cornerView, ImageView iconView, ImageView overlayView,
                                    ImageView thumbView, Layer groupLayer, TextView subtitleText,
                                    Layer bottomLayer, TextView titleText, TextView footerText, Layer layerFirst, TextView countText) {
        // The local field count sets how many observable fields ViewDataBinding tracks;
        // ImageLayerBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.frameLayer = frameLayer;
        this.captionText = captionText;
        this.cornerView = cornerView;
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.thumbView = thumbView;
        this.groupLayer = groupLayer;
        this.subtitleText = subtitleText;
        this.bottomLayer = bottomLayer;
        this.titleText = titleText;
        this.footerText = footerText;
        this.layerFirst = layerFirst;
        this.countText = countText;
    }

}
