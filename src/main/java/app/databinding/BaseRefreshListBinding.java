/*
 * Holds typed references to a swipe-to-refresh list layout: the RecyclerView, its
 * SwipeRefreshLayout, a Barrier and the binding of an included top layout. RefreshListBinding
 * fills them once from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRefreshListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextPairBinding homeTopMerge;

    /**
     * Subclasses pass views in this order; RefreshListBinding passes slot 4 as listView and slot 1
     * as homeTopMerge.
     */
    public BaseRefreshListBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, RecyclerView listView,
                                  SwipeRefreshLayout refreshLayout, Barrier endBarrier, TextPairBinding homeTopMerge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.endBarrier = endBarrier;
        this.homeTopMerge = homeTopMerge;
    }
}
