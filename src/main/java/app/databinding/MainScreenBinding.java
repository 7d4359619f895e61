/*
 * Abstract base holding final references to a screen's views and included bindings: an
 * AppBarLayout, a CoordinatorLayout, a ViewPager2, a RecyclerView, an Indicator, a Barrier, a
 * TextView, a ConstraintLayout and four nested bindings. A subclass resolves each one from its
 * bindings array and passes them to this constructor to be stored. DetailScreenBinding supplies
 * slots 8, 6, 12, 7, 3, 10, 4, 9, 13, 5, 11 and 2, in constructor order, and forwards its
 * overrides to the four nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnenor.common.views.Indicator;
import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final BarrierBaseBinding commentBottom;

  public final TextView title;

  public final CoordinatorLayout coordinator;

  public final ImageTextBinding3 toolbarHeader;

  public final Indicator indicator;

  public final IconLabelItemBinding contentDelete;

  public final ViewPager2 pager;

  public final RecyclerView recycler;

  public final LinearConstraintBinding menuDetails;

  public final Barrier barrier;

  public final ConstraintLayout rootLayout;

  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BarrierBaseBinding commentBottom, TextView title,
      CoordinatorLayout coordinator, ImageTextBinding3 toolbarHeader, Indicator indicator,
      IconLabelItemBinding contentDelete, ViewPager2 pager, RecyclerView recycler,
      LinearConstraintBinding menuDetails, Barrier barrier, ConstraintLayout rootLayout) {
    // _localFieldCount goes to ViewDataBinding as given; DetailScreenBinding passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.commentBottom = commentBottom;
    this.title = title;
    this.coordinator = coordinator;
    this.toolbarHeader = toolbarHeader;
    this.indicator = indicator;
    this.contentDelete = contentDelete;
    this.pager = pager;
    this.recycler = recycler;
    this.menuDetails = menuDetails;
    this.barrier = barrier;
    this.rootLayout = rootLayout;
  }
}
