/*
 * Builds a recipe screen in which a horizontal strip of titles and a ViewPager of five
 * FoodItemFragment pages select each other. onCreateView binds the views with ButterKnife, and
 * initdata ends by calling initview. initview attaches both adapters and the listeners that keep
 * the highlighted title and the current page in step. Tapping the itemname view opens
 * FishesSearchResultAct.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FoodItemData;
import com.lorvedex.fishes.app.ui.activity.FishesSearchResultAct;
import com.lorvedex.fishes.app.ui.adapter.FoodItemFragmentAdapter;
import com.lorvedex.fishes.app.ui.adapter.FoodTitleAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

//美味

public class FoodFragment extends Fragment {
    private LoadingDialog loadingDialog;
    private List<FoodItemData> datas = new ArrayList<>();
    private List<FoodItemData> titledatas = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.foodtitlelist)
    RecyclerView foodtitlelist;
    RecyclerView fooditemListtitle;

    public FoodFragment() {
    }
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    private void initdata() {
        datas.clear();
        titledatas.clear();
        FoodItemData data = new FoodItemData();
        data.setTitle("今日推荐");
        data.setUser("神仙拌");
        data.setName("北极贝刺身");
        data.setImg("2131231691");
        datas.add(data);
        FoodItemData data1 = new FoodItemData();
        data1.setTitle("更多美味");
        data1.setUser("神仙拌");
        data1.setName("三文鱼刺身");
        data1.setImg("2131231690");
        datas.add(data1);
        FoodItemData data2 = new FoodItemData();
        data2.setTitle("");
        data2.setUser("神仙拌");
        data2.setName("香煎鳕鱼排");
        data2.setImg("2131231688");
        datas.add(data2);
        titledatas.addAll(datas);
        FoodItemData data3 = new FoodItemData();
        data3.setTitle("");
        data3.setUser("海的味道");
        data3.setName("香煎孜然龙利鱼");
        data3.setImg("2131231689");
        titledatas.add(0,data3);
        // initview runs last, after the views have been bound in onCreateView.
        initview();
    }

    private void initview_old() {
    }

    private void initview() {
        // Five labels, one for each page created below. The counts must match so that a title
        // index is also a page index.
        final List<String> datatitle = new ArrayList<>();
        datatitle.add("全部");
        datatitle.add("中华味");
        datatitle.add("和风日味");
        datatitle.add("地中海风味");
        datatitle.add("西班牙风味");
        FoodTitleAdapter titleAdapter = new FoodTitleAdapter(datatitle);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        foodtitlelist.setAdapter(titleAdapter);
        foodtitlelist.setLayoutManager(manager1);
        // Tapping the title at position 3 highlights it and switches the pager to page 3.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                titleAdapter.setPos(position);
                viewpager.setCurrentItem(position);
            }
        });
        final List<FoodItemFragment> fragmentlist = new ArrayList<>();
        // The loop count of 5 equals the number of titles above.
        for (int i = 0; i < 5; i++) {
            FoodItemFragment item = new FoodItemFragment();
            fragmentlist.add(item);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        FoodItemFragmentAdapter adapter = new FoodItemFragmentAdapter(fragmentlist, getChildFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the highlight and scrolls the strip to the selected title. A title
                // tap also lands here through setCurrentItem, which sets the same position again.
                titleAdapter.setPos(position);
                foodtitlelist.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind must run before initdata, because initview
        // uses viewpager and foodtitlelist.
        View view = inflater.inflate(R.layout.food_fragment_layout, null);
        ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity());
        initdata();
        return view;
    }

    /**
     * Only itemname is routed here. The binding class attaches the listener.
     */
    @OnClick(R.id.itemname)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemname:
                gotoFishesSearchResultAct();
                break;
        }
    }

    private void gotoFishesSearchResultAct(){
        Intent intent = new Intent(getActivity(), FishesSearchResultAct.class);
        // Started through the host activity, so the fragment must be attached when the click
        // arrives.
        getActivity().startActivity(intent);
    }
}
