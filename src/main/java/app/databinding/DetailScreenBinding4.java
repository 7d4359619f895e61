/*
 * Abstract base for a detail-screen binding that keeps thirteen references to views and child
 * bindings, including an app bar, a coordinator layout, a ViewPager2, a RecyclerView, a page
 * indicator and two nested bindings for a nav bar and a toolbar. All fields are final and are set
 * once by the constructor, which a concrete subclass calls with views taken from the mapped
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.ixnenor.common.views.Indicator;

public abstract class DetailScreenBinding4 extends ViewDataBinding {

    public final AppBarLayout appBar;

    /**
     * A nested binding rather than a view; the views inside it are reached through this binding.
     */
    public final CommentBinding navBar;

    public final TextView titleText;

    public final CoordinatorLayout coordinator;

    public final TextView subtitleText;

    public final LinearLayout infoBar;

    public final Indicator indicator;

    public final View divider;

    public final ViewPager2 pager;

    public final RecyclerView recycler;

    public final TextView footerText;

    /**
     * Nested binding for an included toolbar layout, typed as LinearConstraintBinding.
     */
    public final LinearConstraintBinding toolbarInclude;

    public final ConstraintLayout rootLayout;

    /**
     * The thirteen values are passed by position, so swapping two arguments of the same type, such
     * as titleText and subtitleText, still compiles but binds the wrong view.
     */
    public DetailScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CommentBinding navBar, TextView titleText, CoordinatorLayout coordinator,
        TextView subtitleText, LinearLayout infoBar, Indicator indicator, View divider,
        ViewPager2 pager, RecyclerView recycler, TextView footerText,
        LinearConstraintBinding toolbarInclude, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.navBar = navBar;
        this.titleText = titleText;
        this.coordinator = coordinator;
        this.subtitleText = subtitleText;
        this.infoBar = infoBar;
        this.indicator = indicator;
        this.divider = divider;
        this.pager = pager;
        this.recycler = recycler;
        this.footerText = footerText;
        this.toolbarInclude = toolbarInclude;
        this.rootLayout = rootLayout;
    }
}
