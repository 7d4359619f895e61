/*
 * Holds typed references to a TabLayout, its ViewPager, a Barrier and the binding of an included
 * top layout, filled once by TabPagerBinding from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTabPagerBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextPairBinding homeTopMerge;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses pass views in this order; TabPagerBinding passes slot 3 as tabLayout and slot 4
     * as viewPager.
     */
    public BaseTabPagerBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, Barrier barrier, TextPairBinding homeTopMerge, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.barrier = barrier;
        this.homeTopMerge = homeTopMerge;
        this.viewPager = viewPager;
    }
}
