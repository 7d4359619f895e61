/*
 * Shows a tag screen with a three-page ViewPager and a MagicIndicator tab bar above it. The bar
 * and the pager stay in step in both directions. Tapping a title selects its page, and
 * ViewPagerHelper moves the underline as the pages scroll. Titles come from TAB_NAMES and pages
 * from mFragments, matched by index. This means both lists must keep the same order and length.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.fragment.TagFishFragment;
import com.lorvedex.fishes.app.ui.fragment.TagInfoFragment;
import com.lorvedex.fishes.app.ui.fragment.TagNewImageFragment;
import com.lorvedex.fishes.app.ui.view.MyColorTransitionPagerTitleView;
import com.lorvedex.fishes.app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TagActivity extends BaseAct {

    /**
     * Filled by ButterKnife.bind in onCreate. These fields are null before that call.
     */
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.miIndicator)
    MagicIndicator miIndicator;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.vpTag)
    ViewPager vpTag;
    @BindView(R.id.mCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Index i names page i of mFragments: the photo, species and info fragments, in that order.
     */
    private static final String[] TAB_NAMES = {"最新照片", "鱼种", "信息"};
    private CommonNavigator mNavigator;
    private Context mContext;
    private List<Fragment> mFragments;
    private TagPagerAdapter mPagerAdapter;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tag);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        mContext = this;
        mActivity = this;
        initViewPager();
    }

    private void initViewPager() {

        mNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the three titles evenly across the bar's width.
        mNavigator.setAdjustMode(true);

        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_NAMES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new MyColorTransitionPagerTitleView(context);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.BLACK);
                titleView.setText(TAB_NAMES[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page, with no scroll animation.
                        vpTag.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the selected title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });

        miIndicator.setNavigator(mNavigator);
        // Sends the pager's scroll and selection events to the indicator, so the underline follows
        // swipes.
        ViewPagerHelper.bind(miIndicator, vpTag);

        mFragments = new ArrayList<>();
        mFragments.add(new TagNewImageFragment());
        mFragments.add(new TagFishFragment());
        mFragments.add(new TagInfoFragment());

        mPagerAdapter = new TagPagerAdapter(getSupportFragmentManager(), mFragments);
        // With only three pages, a limit of 3 keeps every fragment alive once created, so
        // switching tabs does not rebuild them.
        vpTag.setOffscreenPageLimit(3);
        vpTag.setAdapter(mPagerAdapter);

    }

    /**
     * Only rlBack routes here, through the binding's debounced listener.
     */
    @OnClick({R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Serves a fixed list of fragment instances. FragmentPagerAdapter calls getItem only when the
     * fragment manager does not already hold a fragment for that position.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        TagPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than a crash.
            return null == fragments ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position stays within 0 to size minus 1, because the pager is bounded by getCount.
            return fragments.get(position);
        }
    }
}
