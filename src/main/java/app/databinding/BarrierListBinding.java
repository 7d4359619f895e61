/*
 * Holds final references to the views of a list layout: the RecyclerView, its SwipeRefreshLayout,
 * a Barrier, an icon, and a nested TextPairBinding for an included layout. The constructor builds
 * the ViewDataBinding base from the component, root and field count first, then stores each
 * argument once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BarrierListBinding extends ViewDataBinding {
  public final RecyclerView itemList;
  
  public final SwipeRefreshLayout refreshLayout;
  
  public final Barrier barrier;
  
  public final TextPairBinding stateInclude;
  
  public final ImageView iconImage;
  
  public BarrierListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView itemList, SwipeRefreshLayout refreshLayout, Barrier barrier, TextPairBinding stateInclude, ImageView iconImage) {
    super(bindingComponent, root, localFieldCount);
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.barrier = barrier;
    this.stateInclude = stateInclude;
    this.iconImage = iconImage;
  }
}
