/*
 * Shows the fish encyclopedia home: a header with species and image totals, a tabbed pager of
 * category fragments, and search entry points. onCreate shows a loading dialog and asks
 * FishHttpUtils for the counts. The callback highlights the two numbers in the summary text,
 * builds one FishTypeFrag per head tab through init, and dismisses the dialog on success or
 * failure. A scroll listener on the ScrollableLayout toggles the compact title and the pinned
 * search bar as the header collapses. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishCounts;
import com.lorvedex.fishes.app.network.FishHttpUtils;
import com.lorvedex.fishes.app.ui.adapter.MyFragmentPagerAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.fragment.FishTypeFrag;
import com.lorvedex.fishes.app.ui.view.MyToast;
import com.lorvedex.fishes.app.ui.view.PagerSlidingTabStrip;
import com.lorvedex.fishes.app.ui.view.ScrollableLayout;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.ClickUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FishBaikeActivity extends BaseAct {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.fishInfo)
    TextView fishInfo;
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvMTitle)
    TextView tvMTitle;

    private LoadingDialog mLoadingDialog;
    private FishHttpUtils mFishHttpUtils;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fish_baike);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);

        // setSlipRightFinish returns true here, so the swipe-to-finish layout is bound; a subclass
        // can override it to skip that.
        if (setSlipRightFinish()) {
            // 是否开启手势滑动
            SlidingLayout mSlidingLayout = new SlidingLayout(this);
            mSlidingLayout.bindActivity(this);
        }

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();

        mFishHttpUtils = new FishHttpUtils();
        Map<String, Object> params = new HashMap<>();

        mFishHttpUtils.fishCounts(params);
        // onSuss receives a FishCounts.DataBean; a null result skips the header and tabs but still
        // dismisses the dialog.
        mFishHttpUtils.setCallBack(new FishHttpUtils.CallBack() {
            @Override
            public void onSuss(Object obj) {
                if (obj != null) {
                    FishCounts.DataBean dataBean = (FishCounts.DataBean) obj;

                    // Both counts are formatted into the localized template as strings so they can
                    // be found again by text search below.
                    String txt = String.format(StringUtils.getString(R.string.Encyclopedia_Homepage_AquaticOrganisms), dataBean.getFishSpecies() + "", dataBean.getFishImageCounts() + "");
                    SpannableString sp = new SpannableString(txt);

                    //计算关键字在内容中的位置
                    int start = 0, end = 0;
                    String key;

                    key = dataBean.getFishSpecies() + "";
                    // Each span covers exactly the count's digits: species 1234 found at index 5
                    // gives start 5 and end 9, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                    // growing over text inserted at either edge.
                    start = txt.indexOf(key);
                    end = start + key.length();
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Global.CONTEXT, R.color.black)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    key = dataBean.getFishImageCounts() + "";
                    // lastIndexOf searches from the end, so when both counts have the same digits
                    // the second span lands on a later occurrence than the first.
                    start = txt.lastIndexOf(key);
                    end = start + key.length();
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Global.CONTEXT, R.color.black)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //设置关键字样式
                    fishInfo.setText(sp);

                    // Tabs are built only after a non-null response, so the pager has no adapter
                    // until the counts call succeeds.
                    init(dataBean.getHeadTabs());
                }

                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFail(final String msg) {
                // The dialog is dismissed on failure too; the toast is posted to the UI thread and
                // appends the failure message in parentheses after the localized notice.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String txt = StringUtils.getString(R.string.public_SysTip_NoteRequestFail) + "(" + msg + ")";
                        MyToast.custom(FishBaikeActivity.this, txt, Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                });

            }
        });

        scrollableLayout.setOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    ScrollableLayout.OnScrollListener mOnScrollListener = new ScrollableLayout.OnScrollListener() {
        // The compact title stays hidden until the scroll offset reaches the bottom of tvMTitle,
        // and the search bar appears only at maxY, when the header is fully collapsed: with maxY
        // 300, rlSearch shows at 300 and hides at 299.
        @Override
        public void onScroll(int currentY, int maxY) {
            //根据滑动区间对相应位置进行样式调整
            if (currentY < tvMTitle.getBottom()) {
                tvTitle1.setVisibility(View.GONE);
            } else {
                tvTitle1.setVisibility(View.VISIBLE);
            }
            if (currentY < maxY) {
                rlSearch.setVisibility(View.GONE);
            } else {
                rlSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Builds two parallel lists, tab titles and fragments, so tab i titles fragment i, which also
     * gets i as its index; an empty tab list gives a pager with no pages.
     */
    private void init(List<FishCounts.DataBean.HeadTabsBean> datas) {
        fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        int index = 0;
        for (FishCounts.DataBean.HeadTabsBean data : datas) {
            tabList.add(data.getName());
            FishTypeFrag fishTypeFrag = FishTypeFrag.newInstance(data, index);
            fragmentList.add(fishTypeFrag);
            index++;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewpager.setAdapter(new MyFragmentPagerAdapter(fragmentManager, fragmentList, tabList));

        pagerStrip.setViewPager(viewpager);
        pagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
        // The page change callbacks are empty, and selecting item 0 opens the pager on the first
        // tab.
        viewpager.setCurrentItem(0);
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event == null) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus no longer holds this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rlBack, R.id.fishsearchRel, R.id.rlSearch})
    public void onViewClicked(View view) {
        /*决非快速双击想做的事*/
        if (ClickUtil.isFastClick(view.getId())) {
            // Navigation runs only when ClickUtil.isFastClick returns true for the view's id; the
            // inline search control and the pinned search bar open the same search screen.
            switch (view.getId()) {
                case R.id.rlBack:
                    finish();
                    break;
                case R.id.rlSearch:
                case R.id.fishsearchRel:
                    Intent intent = new Intent(this, NewFishSearchActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    protected boolean setSlipRightFinish() {
        return true;
    }
}
