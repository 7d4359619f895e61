/*
 * Declares the abstract binding type for a card layout, holding eight non-null view references:
 * three TextViews and five ImageViews. A subclass constructor supplies the views in a fixed
 * parameter order, and this constructor stores them after handing the component, root and local
 * field count to ViewDataBinding. The static inflate methods are the entry point. The
 * three-argument form calls the four-argument form with a null component, which asks
 * ViewDataBinding.r for layout R.layout.G0 and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView coverImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView badgeImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView starImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView captionText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrowImage;


    /**
     * Parameter order is a contract with subclass constructors. The eight views share only two
     * types, so a swapped TextView or ImageView argument still compiles and simply lands in the
     * wrong field.
     */
    public CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.ImageView coverImage, android.widget.ImageView thumbImage, android.widget.TextView valueText, android.widget.ImageView badgeImage, android.widget.ImageView starImage, android.widget.TextView captionText, android.widget.ImageView arrowImage
        ) {
        // Java requires the super call first. The final fields are then each assigned exactly once
        // in this body.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.valueText = valueText;
        this.badgeImage = badgeImage;
        this.starImage = starImage;
        this.captionText = captionText;
        this.arrowImage = arrowImage;
    }


    @androidx.annotation.NonNull
    public static CardItemBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // The default component returned here is not kept, and the call continues with null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @androidx.annotation.NonNull
    public static CardItemBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if r returns another binding type for R.layout.G0; a
        // null result passes through the cast unchanged.
        return (CardItemBinding3)ViewDataBinding.r(inflater, R.layout.G0, root, attachToRoot, component);
    }

}
