/*
 * Abstract holder of seven view references for the card layout: a card, two images, a Layer
 * helper, a title, a subtitle and the root ConstraintLayout. The constructor passes its first
 * three arguments to ViewDataBinding and stores the rest in declaration order. Callers must pass
 * the views by position, because swapping the two ImageView or the two TextView arguments would
 * still compile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class CardLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final Layer groupLayer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;

    public CardLayoutBinding(Object component, View root, int localFieldCount, MaterialCardView cardView, ImageView leftImage, ImageView rightImage, Layer groupLayer, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.groupLayer = groupLayer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }
}
