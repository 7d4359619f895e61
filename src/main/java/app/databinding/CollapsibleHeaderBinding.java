/*
 * Holds twenty views of a collapsing-header layout as final fields. The constructor sets each one
 * from the matching argument after the superclass receives component, root and localFieldCount.
 * CollapsibleDetailBinding passes 0 for localFieldCount and supplies every view by casting its
 * content slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lorvedex.fishes.ui.view.CollapsibleToolbar;
import com.lorvedex.fishes.ui.view.CollapsibleToolbarController;
import com.ixnenor.common.views.InterceptFrameLayout;

public abstract class CollapsibleHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * imageHeader (slot 13) and avatarView (slot 11) are both ShapeableImageView, so argument
     * position alone decides which field each view goes to.
     */
    @NonNull
    public final ShapeableImageView imageHeader;

    @NonNull
    public final ImageView imageBack;

    /**
     * Filled from content[4], the view with R.id.e0 in CollapsibleDetailBinding.
     */
    @NonNull
    public final CollapsibleToolbarController collapsingController;

    @NonNull
    public final CollapsibleToolbar collapsibleToolbar;

    @NonNull
    public final ImageView imageShare;

    /**
     * titleView, subtitleView, tabTitle and titleAlt are all TextViews (slots 16, 14, 8 and 15),
     * so mixing up their arguments still compiles and casts without error.
     */
    @NonNull
    public final TextView titleView;

    /**
     * contentContainer (slot 17) and overlayLayout (slot 19) share a type, so the same care about
     * argument order applies.
     */
    @NonNull
    public final InterceptFrameLayout contentContainer;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final TextView titleAlt;

    /**
     * The pager is the view with R.id.G5 in slot 20, the highest index, which is why the subclass
     * sizes content at 21.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final InterceptFrameLayout overlayLayout;

    /**
     * Parameter order here fixes the cast order in CollapsibleDetailBinding. Reordering the
     * parameters without reordering those casts either moves views into the wrong fields or throws
     * ClassCastException.
     */
    public CollapsibleHeaderBinding(
            Object component,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            ShapeableImageView imageHeader,
            ImageView imageBack,
            CollapsibleToolbarController collapsingController,
            CollapsibleToolbar collapsibleToolbar,
            ImageView imageShare,
            TextView titleView,
            InterceptFrameLayout contentContainer,
            CoordinatorLayout coordinator,
            TextView subtitleView,
            ImageView imageCover,
            ShapeableImageView avatarView,
            ImageView imageFavorite,
            TabLayout tabLayout,
            TextView tabTitle,
            View dividerView,
            ImageView imageMore,
            TextView titleAlt,
            ViewPager viewPager,
            InterceptFrameLayout overlayLayout
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.appBar = appBar;
        this.imageHeader = imageHeader;
        this.imageBack = imageBack;
        this.collapsingController = collapsingController;
        this.collapsibleToolbar = collapsibleToolbar;
        this.imageShare = imageShare;
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.coordinator = coordinator;
        this.subtitleView = subtitleView;
        this.imageCover = imageCover;
        this.avatarView = avatarView;
        this.imageFavorite = imageFavorite;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.dividerView = dividerView;
        this.imageMore = imageMore;
        this.titleAlt = titleAlt;
        this.viewPager = viewPager;
        this.overlayLayout = overlayLayout;
    }
}
