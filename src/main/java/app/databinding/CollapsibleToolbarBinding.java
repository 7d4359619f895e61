/*
 * Abstract holder of fifteen view references for a layout built around an app bar, a collapsible
 * toolbar with its controller, tab and pager views, and two InterceptFrameLayout containers. It
 * adds no behaviour: the constructor hands component, root and localFieldCount to ViewDataBinding
 * and assigns every other argument to the field of the same name. Several arguments share
 * ImageView, TextView or InterceptFrameLayout types, so the compiler cannot catch a misplaced one.
 * The argument order must therefore stay in step with the subclass that calls this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lorvedex.fishes.ui.view.CollapsibleToolbar;
import com.lorvedex.fishes.ui.view.CollapsibleToolbarController;
import com.ixnenor.common.views.InterceptFrameLayout;

public abstract class CollapsibleToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final AppBarLayout appBar;
    public final ShapeableImageView coverImage;
    public final ImageView backgroundImage;
    public final CollapsibleToolbarController toolbarController;
    public final CollapsibleToolbar toolbar;
    public final InterceptFrameLayout contentLayout;
    public final ImageView badgeImage;
    public final CoordinatorLayout coordinator;
    public final TextView titleText;
    public final TabLayout tabs;
    /**
     * In CollapsibleToolbarBindingImpl this field receives the view whose id is subtitle_text,
     * from slot 7.
     */
    public final TextView counterText;
    public final ImageView arrowImage;
    public final TextView emptyText;
    public final ViewPager pager;
    public final InterceptFrameLayout secondaryLayout;

    public CollapsibleToolbarBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, ShapeableImageView coverImage, ImageView backgroundImage, CollapsibleToolbarController toolbarController, CollapsibleToolbar toolbar, InterceptFrameLayout contentLayout, ImageView badgeImage, CoordinatorLayout coordinator, TextView titleText, TabLayout tabs, TextView counterText, ImageView arrowImage, TextView emptyText, ViewPager pager, InterceptFrameLayout secondaryLayout) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.toolbarController = toolbarController;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.tabs = tabs;
        this.counterText = counterText;
        this.arrowImage = arrowImage;
        this.emptyText = emptyText;
        this.pager = pager;
        this.secondaryLayout = secondaryLayout;
    }
}
