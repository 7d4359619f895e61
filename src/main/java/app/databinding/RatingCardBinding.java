/*
 * Holds six views of a rating card layout (card, avatar, cover image, name, rating bar and count)
 * as final fields, each set once from a constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnenor.ratingbar.MaterialRatingBar;

public abstract class RatingCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * RatingItemBinding2 places its included card background layout inside this view, at include
     * position 1.
     */
    @NonNull
    public final CardView cardView;

    /**
     * avatar and coverImage are both ShapeableImageView and are filled from content[7] and
     * content[4], so their argument order alone decides which is which.
     */
    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final MaterialRatingBar ratingBar;

    @NonNull
    public final TextView countView;

    public RatingCardBinding(
            Object component,
            View root,
            int localFieldCount,
            CardView cardView,
            ShapeableImageView avatar,
            ShapeableImageView coverImage,
            TextView nameView,
            MaterialRatingBar ratingBar,
            TextView countView
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.cardView = cardView;
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.nameView = nameView;
        this.ratingBar = ratingBar;
        this.countView = countView;
    }
}
