/*
 * Stores final references to the views of a detail screen: three cards, a divider, a top row and a
 * bottom row, two icon-and-value items each paired with a Layer, and a nested
 * LinearConstraintBinding for the included toolbar. The constructor only assigns what it is given
 * and forwards bindingComponent, root and localFieldCount to ViewDataBinding. Which view lands in
 * which field is decided entirely by the subclass that supplies the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final TextView topCardText;

    public final CardView topCard;

    public final CardView middleCard;

    public final CardView bottomCard;

    public final View divider;

    public final TextView topRowTitleText;

    public final ConstraintLayout topRowLayout;

    public final TextView topRowValueText;

    public final ImageView topRowIcon;

    public final TextView secondItemTitleText;

    public final Layer secondItemLayer;

    public final ImageView secondItemIcon;

    public final TextView secondItemValueText;

    /**
     * This is a child binding, not a view. DetailContentBinding forwards the lifecycle owner,
     * dirty checks and flag resets to it.
     */
    public final LinearConstraintBinding toolbarBinding;

    public final TextView bottomRowText;

    public final ConstraintLayout bottomRowLayout;

    public final ImageView bottomRowIcon;

    public final TextView firstItemTitleText;

    public final Layer firstItemLayer;

    public final ImageView firstItemIcon;

    public final TextView firstItemValueText;

    /**
     * There are twenty-one arguments after localFieldCount, and many share a type (TextView,
     * ImageView, CardView, Layer), so the compiler cannot catch a swapped pair. Each argument must
     * match the field it is stored in; for example, the fifth is the divider View.
     */
    public BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView topCardText, CardView topCard, CardView middleCard, CardView bottomCard, View divider, TextView topRowTitleText, ConstraintLayout topRowLayout, TextView topRowValueText, ImageView topRowIcon, TextView secondItemTitleText, Layer secondItemLayer, ImageView secondItemIcon, TextView secondItemValueText, LinearConstraintBinding toolbarBinding, TextView bottomRowText, ConstraintLayout bottomRowLayout, ImageView bottomRowIcon, TextView firstItemTitleText, Layer firstItemLayer, ImageView firstItemIcon, TextView firstItemValueText) {
        super(bindingComponent, root, localFieldCount);

        this.topCardText = topCardText;
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.bottomCard = bottomCard;
        this.divider = divider;
        this.topRowTitleText = topRowTitleText;
        this.topRowLayout = topRowLayout;
        this.topRowValueText = topRowValueText;
        this.topRowIcon = topRowIcon;
        this.secondItemTitleText = secondItemTitleText;
        this.secondItemLayer = secondItemLayer;
        this.secondItemIcon = secondItemIcon;
        this.secondItemValueText = secondItemValueText;
        this.toolbarBinding = toolbarBinding;
        this.bottomRowText = bottomRowText;
        this.bottomRowLayout = bottomRowLayout;
        this.bottomRowIcon = bottomRowIcon;
        this.firstItemTitleText = firstItemTitleText;
        this.firstItemLayer = firstItemLayer;
        this.firstItemIcon = firstItemIcon;
        this.firstItemValueText = firstItemValueText;
    }
}
