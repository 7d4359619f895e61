/*
 * Stores final references to the widgets of a settings screen: three cards, two dividers, four
 * icon-and-text rows each paired with a Layer, a switch with its label, a footer text and the
 * included toolbar binding. The constructor assigns each argument to its field and forwards
 * bindingComponent, root and localFieldCount to ViewDataBinding. Which view is which is decided
 * entirely by the subclass that supplies the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final TextView fourthItemText;

    public final Layer fourthItemLayer;

    public final ImageView fourthItemIcon;

    public final TextView firstItemText;

    public final Layer firstItemLayer;

    public final ImageView firstItemIcon;

    public final Layer secondItemLayer;

    public final TextView secondItemValueText;

    public final CardView topCard;

    public final CardView middleCard;

    public final CardView bottomCard;

    public final TextView secondItemText;

    public final ImageView secondItemIcon;

    public final TextView thirdItemText;

    public final Layer thirdItemLayer;

    public final ImageView thirdItemIcon;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView footerText;

    public final TextView switchText;

    public final SwitchCompat switchButton;

    /**
     * This is a child binding rather than a view. SettingsContentBinding forwards the lifecycle
     * owner, dirty checks and flag resets to it.
     */
    public final LinearConstraintBinding toolbarBinding;

    /**
     * The fourth-item fields come first in this signature, so a subclass must follow it exactly. A
     * swap between same-typed parameters, such as two Layer or two View arguments, compiles but
     * binds the wrong view.
     */
    public BaseSettingsBinding(Object bindingComponent, View root, int localFieldCount, TextView fourthItemText, Layer fourthItemLayer, ImageView fourthItemIcon, TextView firstItemText, Layer firstItemLayer, ImageView firstItemIcon, Layer secondItemLayer, TextView secondItemValueText, CardView topCard, CardView middleCard, CardView bottomCard, TextView secondItemText, ImageView secondItemIcon, TextView thirdItemText, Layer thirdItemLayer, ImageView thirdItemIcon, View topDivider, View bottomDivider, TextView footerText, TextView switchText, SwitchCompat switchButton, LinearConstraintBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);

        this.fourthItemText = fourthItemText;
        this.fourthItemLayer = fourthItemLayer;
        this.fourthItemIcon = fourthItemIcon;
        this.firstItemText = firstItemText;
        this.firstItemLayer = firstItemLayer;
        this.firstItemIcon = firstItemIcon;
        this.secondItemLayer = secondItemLayer;
        this.secondItemValueText = secondItemValueText;
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.bottomCard = bottomCard;
        this.secondItemText = secondItemText;
        this.secondItemIcon = secondItemIcon;
        this.thirdItemText = thirdItemText;
        this.thirdItemLayer = thirdItemLayer;
        this.thirdItemIcon = thirdItemIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        this.switchText = switchText;
        this.switchButton = switchButton;
        this.toolbarBinding = toolbarBinding;
    }
}
