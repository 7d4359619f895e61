/*
 * Abstract holder for a card layout that wraps an image, a title and a RecyclerView, with the root
 * ConstraintLayout kept as rootLayout. The constructor passes its first three arguments to
 * ViewDataBinding and stores the rest. The RecyclerView is stored as passed, with nothing set on
 * it here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RecyclerCardBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RecyclerCardBinding(Object component, View root, int localFieldCount, MaterialCardView cardView, ImageView imageView, TextView titleText, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
