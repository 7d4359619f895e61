/*
 * Abstract base for a list-item binding that holds four view references, a title, an icon, a
 * subtitle and a footer, all set once in the constructor; CardListItemBindingImpl supplies the
 * views after mapping the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardListItemBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView iconView;

    public final TextView subtitleText;

    public final TextView footerText;

    public CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView iconView, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
