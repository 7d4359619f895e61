/*
 * Abstract binding holding two TextViews and an ImageView, stored by the constructor after the
 * component, root and local field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;


    /**
     * The two TextView parameters are interchangeable to the compiler, so their order at the call
     * site must be kept by hand.
     */
    public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.ImageView iconImage, android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }




}
