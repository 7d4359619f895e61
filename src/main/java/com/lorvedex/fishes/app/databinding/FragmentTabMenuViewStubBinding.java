package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvedex.fishes.app.R;

/**
 * Binding of fragment_tab_menu_view_stub.
 */
public abstract class FragmentTabMenuViewStubBinding extends g2.g_2 {

    public final AppBarLayout appbar;
    public final TextView captionText;
    public final ViewPager2 gallery1;
    public final RecyclerView recyclerview;
    public final SwipeRefreshLayout refreshLayout;
    public final Layer topLayer;
    public final ImageView topMenuCollection;
    public final ImageView topMenuImage;
    public final ImageView topMenuPlayer;

    protected FragmentTabMenuViewStubBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, TextView captionText, ViewPager2 gallery1, RecyclerView recyclerview, SwipeRefreshLayout refreshLayout, Layer topLayer, ImageView topMenuCollection, ImageView topMenuImage, ImageView topMenuPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.captionText = captionText;
        this.gallery1 = gallery1;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.topLayer = topLayer;
        this.topMenuCollection = topMenuCollection;
        this.topMenuImage = topMenuImage;
        this.topMenuPlayer = topMenuPlayer;
    }

    public static FragmentTabMenuViewStubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tab_menu_view_stub, parent, attachToParent);
    }
}
