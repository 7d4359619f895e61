/*
 * Shows a vertical list of sample recipe items under a header that holds a horizontal title list.
 * onCreateView binds fooditemList, and initdata then fills datas with three items and titledatas
 * with four. initview attaches both adapters and sizes the header to the screen width.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FoodItemData;
import com.lorvedex.fishes.app.ui.adapter.FoodItemAdapter;
import com.lorvedex.fishes.app.ui.adapter.FoodItemTitleAdapter;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.ArrayList;
import java.util.List;

public class FoodItemFragment extends Fragment {

    RecyclerView fooditemListtitle;
    @BindView(R.id.fooditemList)
    RecyclerView fooditemList;
    private List<FoodItemData> titledatas = new ArrayList<>();
    private List<FoodItemData> datas = new ArrayList<>();

    /**
     * Only the reference is replaced. initdata clears and refills whatever list datas points to,
     * so a list passed in before onCreateView is emptied and given the three sample items.
     */
    public void setDatas(List<FoodItemData> datas) {
        this.datas = datas;
    }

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
        // titledatas holds the three items and then gets data3 at index 0, giving the order data3,
        // data, data1, data2.
        titledatas.add(0,data3);
        initview();
    }

    private void initview() {
        FoodItemAdapter adapter = new FoodItemAdapter(datas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fooditemList.setAdapter(adapter);
        fooditemList.setLayoutManager(manager);
        FoodItemTitleAdapter adapter1 = new FoodItemTitleAdapter(titledatas);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Inflated with no parent and passed to addHeaderView, which shows it above the items of
        // the vertical list.
        View view = getLayoutInflater().inflate(R.layout.cook_title_layout, null);
        fooditemListtitle = view.findViewById(R.id.fooditemListtitle);
        // header height keeps the 666:490 image aspect ratio across the screen width minus 40dp
        int height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 40.0F)) * 490 / 666;

        // For example, a width of 1080 with 40dp at 120 px gives 960*490/666 = 470400/666 = 706 by
        // integer division. Multiplying before dividing keeps the fraction until the last step.
        fooditemListtitle.getLayoutParams().height = height;
        fooditemListtitle.setAdapter(adapter1);
        fooditemListtitle.setLayoutManager(manager1);
        adapter.addHeaderView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_item_fragment_layout, null);
        ButterKnife.bind(this, view);
        // initdata needs fooditemList already bound, so it runs after ButterKnife.bind.
        initdata();
        return view;
    }
}
