/*
 * Holds the eight views of a card layout, including its root ConstraintLayout, as final fields.
 * The constructor sets each field once from arguments that CardDetailBinding supplies in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final CardView cardShadow;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitle;

    /**
     * Kept here rather than in the subclass, so CardDetailBinding reaches it through this field
     * when it clears the tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each view argument is stored as given, with no checks, after the superclass has received
     * component, root and localFieldCount.
     */
    public CardItemBinding2(
            Object component,
            View root,
            int localFieldCount,
            TextView title,
            MaterialCardView card,
            CardView cardShadow,
            ImageView thumbnail,
            LinearLayout container,
            View divider,
            TextView subtitle,
            ConstraintLayout rootLayout
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.title = title;
        this.card = card;
        this.cardShadow = cardShadow;
        this.thumbnail = thumbnail;
        this.container = container;
        this.divider = divider;
        this.subtitle = subtitle;
        this.rootLayout = rootLayout;
    }
}
