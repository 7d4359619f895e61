/*
 * Abstract holder for the crop screen layout: a crop view, a card, a crop image view, the binding
 * of an included toolbar layout and a FrameLayout. Each is stored as passed, after the first three
 * constructor arguments go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.yalantis.ucrop.view.RectCropImageView;
import com.yalantis.ucrop.view.UCropView2;

public abstract class CropBinding extends androidx.databinding.ViewDataBinding {
    public final UCropView2 cropView;
    public final MaterialCardView cardView;
    public final RectCropImageView cropImage;
    public final LinearConstraintBinding includedToolbar;
    /**
     * In CropBindingImpl this is the view with id crop_container, not the layout's top view, which
     * that class keeps as rootLayout3.
     */
    public final FrameLayout rootLayout;

    public CropBinding(Object component, View root, int localFieldCount, UCropView2 cropView, MaterialCardView cardView, RectCropImageView cropImage, LinearConstraintBinding includedToolbar, FrameLayout rootLayout) {
        super(component, root, localFieldCount);
        this.cropView = cropView;
        this.cardView = cardView;
        this.cropImage = cropImage;
        this.includedToolbar = includedToolbar;
        this.rootLayout = rootLayout;
    }
}
