/*
 * Holds final references to the nine views of the app-bar layout, which subclasses resolve from a
 * bindings array. The constructor only stores what it receives and passes bindingComponent, root
 * and localFieldCount straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final ImageView avatarImage;

    public final MaterialCardView bottomCard;

    public final CoordinatorLayout coordinatorLayout;

    public final View divider;

    public final RecyclerView recyclerView;

    public final MaterialCardView topCard;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * bottomCard comes before topCard in this signature, and both are MaterialCardView. An
     * argument swap at the call site would therefore compile and silently exchange the two cards.
     */
    public BaseAppBarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView avatarImage, MaterialCardView bottomCard, MaterialCardView topCard, CoordinatorLayout coordinatorLayout, View divider, RecyclerView recyclerView, TextView titleText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.bottomCard = bottomCard;
        this.topCard = topCard;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
