/*
 * Abstract binding holding five non-null view references: a Guideline, two ImageViews, a TextView
 * and a ViewPager2. Its only code is a constructor that passes the component, root and local field
 * count to ViewDataBinding and stores the views in the order received. It declares no inflate
 * methods, so instances come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuidePagerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView topImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView bottomImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;


    /**
     * The two ImageView parameters sit side by side, so swapping topImage and bottomImage at a
     * call site would still compile.
     */
    public GuidePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView topImage, android.widget.ImageView bottomImage, android.widget.TextView titleText, androidx.viewpager2.widget.ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.titleText = titleText;
        this.pager = pager;
    }




}
