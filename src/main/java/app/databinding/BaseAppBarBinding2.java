/*
 * Holds typed references to the app bar layout's views and to the binding of its included toolbar.
 * A subclass such as AppBarBinding maps its slot array into the constructor, which assigns each
 * one once. The fields are public and final, so callers read the views directly instead of looking
 * them up by ID.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewDataBinding, so tracking of pending passes and scheduling of rebinds come from the
 * library and from the subclass overrides.
 */
public abstract class BaseAppBarBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final Layer layer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView moreImage;

    /**
     * This is the binding of the included toolbar layout, not a view; the subclass registers it as
     * contained after this constructor returns.
     */
    @NonNull
    public final LinearConstraintBinding toolbarBinding;

    /**
     * The argument order, not the field order, decides which slot each field receives:
     * AppBarBinding passes slot 13 as backImage, the fourth view argument. Swapping two arguments
     * of the same type would still compile.
     */
    public BaseAppBarBinding2(Object _bindingComponent, View _root,
                                 int _localFieldCount, AppBarLayout appBar, Barrier barrier, CardView cardView,
                                 ImageView backImage, Layer layer, CoordinatorLayout coordinator, TextView titleText, ImageView moreImage,
                                 TextView dateText, TextView authorText, RecyclerView commentList, EditText inputEdit,
                                 LinearConstraintBinding toolbarBinding, ConstraintLayout rootLayout) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.barrier = barrier;
        this.cardView = cardView;
        this.backImage = backImage;
        this.layer = layer;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.moreImage = moreImage;
        this.dateText = dateText;
        this.authorText = authorText;
        this.commentList = commentList;
        this.inputEdit = inputEdit;
        this.toolbarBinding = toolbarBinding;
        this.rootLayout = rootLayout;
    }
}
