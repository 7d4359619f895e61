/*
 * A two-pane taxonomy browser: a vertical list of top-level labels beside a three-column grid of
 * sub-labels for the selected label, paged by load-more. onCreateView calls initdata, which
 * fetches the labels, drops unusable ones, sorts them and selects the first as pid.
 * initclassifdata then fetches sub-label pages for pid into itemDatadata and messages the handler,
 * with 0 to build both lists and 1 to refresh the grid. pid is shared state: picking a label
 * replaces it and empties itemDatadata, and responses for any other label are dropped. Tapping a
 * grid cell fetches that sub-label's items and opens FishSpeciesAct with the raw JSON.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.ClassifyLableItemData;
import com.lorvedex.fishes.app.bean.FishItemsBean;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.FishSpeciesAct;
import com.lorvedex.fishes.app.ui.activity.FishesSearchResultAct;
import com.lorvedex.fishes.app.ui.adapter.ClassifyItemAdapter;
import com.lorvedex.fishes.app.ui.adapter.ClassifyItemDataAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;

import java.util.Collections;
import java.util.Iterator;

public class ClassificationFragment extends Fragment {
    @BindView(R.id.fishitemList)
    RecyclerView fishitemList;
    @BindView(R.id.fishList)
    RecyclerView fishList;
    /**
     * Top-level labels after filtering and sorting; the left adapter is built on this items list.
     */
    private ClassifyLableItemData data;
    /**
     * itemDatadata accumulates sub-label pages for pid, and the grid adapter is built on its items
     * list, so clearing or appending that list in place changes the grid.
     */
    private ClassifyLableItemData itemDatadata, itemDatadataone, itemDatadatatwo;
    /**
     * The selected label id as a string; null until the first taxon response.
     */
    private String pid = null;
    private int curpos = 0;
    private ClassifyItemDataAdapter cdatater;
    private LoadingDialog loadingDialog;

    /**
     * Runs view work on the UI thread whatever thread the network callbacks use: what 0 builds
     * both lists, and what 1 only refreshes the grid.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    initvew();
                }
                break;

                case 1: {
                    // A plain refresh is enough because the grid adapter wraps the same list that
                    // initclassifdata appends to.
                    fishList.getAdapter().notifyDataSetChanged();
                }
                break;
            }
        }
    };

    private void initdata() {
        loadingDialog.show();
        RecognizeModule.getInstance().getTaxon(new FishNetworkCall() {
            @Override
            public void onSucc(String value) {
                data = new Gson().fromJson(value, ClassifyLableItemData.class);

                // Removing through the iterator drops unusable labels while iterating; removing
                // inside a for-each loop would throw ConcurrentModificationException.
                Iterator<ClassifyLableItemData.ClassifyLableItemsData> iterator = data.getData().getItems().iterator();
                while (iterator.hasNext()) {

                    if (iterator.next().isUse() == false) {
                        iterator.remove();
                    }

                }

                Loger.i("zheng", "name=" + data.getData().getItems().get(0).getLogoUrl());
                // Collections.sort uses the items' natural ordering.
                Collections.sort(data.getData().getItems());
                // pid is taken after the sort, so it is the first usable label in sorted
                // order.
                pid = data.getData().getItems().get(0).getId() + "";
                // Resetting to null makes the first page request start at offset 0 and take the
                // first-page branch.
                itemDatadata = null;
                initclassifdata(pid, 0);
            }

            @Override
            public void onFail(String res) {
                loadingDialog.dismiss();
            }
        });
    }

    private void initclassifdata(String labelid, int status) {

        // The offset equals the number already loaded; for example, 30 loaded items make the next
        // request start at 30, and after a label switch the emptied list gives 0.
        int pagestart = 0;
        if (itemDatadata != null) {
            pagestart = itemDatadata.getData().getItems().size();
        }
        RecognizeModule.getInstance().getTaxonLabel(pagestart, labelid, new FishNetworkCall() {
            @Override
            public void onSucc(String value) {

                // If the user taps label A and then B, A's late response is ignored here because
                // pid is now B.
                if (!labelid.equals(pid)) {
                    return;
                }
                ClassifyLableItemData itemdata = new Gson().fromJson(value, ClassifyLableItemData.class);

                // The first page adopts the response object. Later pages, including the first
                // after a label switch when the list exists but is empty, append items and copy
                // islast, where 0 keeps load-more on.
                if (itemDatadata == null) {
                    itemDatadata = itemdata;
                } else {
                    itemDatadata.getData().getItems().addAll(itemdata.getData().getItems());
                    itemDatadata.getData().setIslast(itemdata.getData().getIslast());
                    if (itemDatadata.getData().getIslast() == 0) {
                        cdatater.setEnableLoadMore(true);
                    } else {
                        cdatater.setEnableLoadMore(false);
                    }
                    cdatater.loadMoreComplete();
                }
                // The whole accumulated list is re-sorted after each page, so earlier items can
                // change position.
                Collections.sort(itemDatadata.getData().getItems());
                handler.sendEmptyMessage(status);

                loadingDialog.dismiss();
            }

            @Override
            public void onFail(String res) {
                loadingDialog.dismiss();
                // cdatater is null until initvew runs, so an early failure skips the load-more
                // call.
                if (cdatater != null) {
                    cdatater.loadMoreFail();
                }
            }
        });
    }


    private void initTaxonLabelItems(int pos) {


        loadingDialog.show();
        // pos indexes itemDatadata's items, the same list the grid shows.
        RecognizeModule.getInstance().getTaxonLabelItems(itemDatadata.getData().getItems().get(pos).getId() + "", new FishNetworkCall() {
            @Override
            public void onSucc(String value) {
                loadingDialog.dismiss();
                // The fragment may be detached by the time the response arrives, in which case
                // getActivity returns null.
                if (getActivity() == null) {
                    return;
                }
                FishItemsBean itemdata = new Gson().fromJson(value, FishItemsBean.class);
                Intent intent = new Intent(getActivity(), FishSpeciesAct.class);
                intent.putExtra("id", "" + itemdata.getData().getLabelid());
                intent.putExtra("data", value);
                getActivity().startActivity(intent);

            }

            @Override
            public void onFail(String res) {
                loadingDialog.dismiss();
            }
        });

    }

    private void initvew() {

        ClassifyItemAdapter cadapter=new ClassifyItemAdapter(data.getData().getItems());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fishitemList.setLayoutManager(mLayoutManager);

        cadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the label that is already selected does nothing.
                if(pid.equals(data.getData().getItems().get(position).getId()+"")){
                    return;
                }
                loadingDialog.show();
                pid = data.getData().getItems().get(position).getId() + "";
                // Clearing the list in place empties the grid at once and makes the next request's
                // offset 0.
                itemDatadata.getData().getItems().clear();
                cdatater.notifyDataSetChanged();
                // Status 1 only refreshes the grid, because both adapters already exist.
                initclassifdata(pid, 1);

                cadapter.setPos(position);
                cadapter.notifyDataSetChanged();

            }
        });
        fishitemList.setAdapter(cadapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        fishList.setLayoutManager(layoutManager);
        // itemDatadata is non-null here, because initvew runs only from a first-page response.
        cdatater = new ClassifyItemDataAdapter(itemDatadata.getData().getItems());
        cdatater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initTaxonLabelItems(position);
            }
        });

        cdatater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // islast 1 means the server has no more pages, so load-more is turned off instead
                // of making another request.
                if (itemDatadata.getData().getIslast() == 1) {
                    cdatater.setEnableLoadMore(false);
                } else {
                    initclassifdata(pid, 1);
                }

            }
        }, fishList);

        // The grid uses three columns with a 5dp gap converted to pixels.
        fishList.addItemDecoration(new GridItemDecoration(cdatater.getHeaderLayoutCount(), 3, DensityUtils.dip2px(getActivity(), 5), true));
        fishList.setAdapter(cdatater);
    }


    private void gotoFishesSearchResultAct() {
        Intent intent = new Intent(getActivity(), FishesSearchResultAct.class);
        getActivity().startActivity(intent);
    }

    //实例化 页面
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aquatic_product_search_layout, null);
        ButterKnife.bind(this, view);
        // The dialog must exist before initdata, which shows it immediately.
        loadingDialog = new LoadingDialog(getActivity());
        initdata();

        return view;
    }

    @OnClick(R.id.itemname)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.itemname: {//搜索
                gotoFishesSearchResultAct();
            }
            break;
        }
    }

}
