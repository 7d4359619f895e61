/*
 * Shows fish labels from the local database as a two-column grid, and opens a species list or a
 * fish detail screen when a label is tapped. onActivityCreated caches the host activity and calls
 * initdata. initdata queries every label on a worker thread into the shared data field, then
 * messages a main-looper handler whose handleMessage calls init to build the grid on the UI
 * thread. Because init and the item clicks both read data, it must be filled before that message
 * is handled, which the send order guarantees. The search and scan buttons both go through
 * onViewClicked, which opens the search result screen or the QR scanner.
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
import android.widget.ImageView;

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
import com.lorvedex.fishes.app.bean.FishesSearchModel;
import com.lorvedex.fishes.app.bean.LabelListData;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.FishSpeciesAct;
import com.lorvedex.fishes.app.ui.activity.FishesDetailsAct;
import com.lorvedex.fishes.app.ui.activity.FishesSearchResultAct;
import com.lorvedex.fishes.app.ui.activity.HomeActivity;
import com.lorvedex.fishes.app.ui.activity.QrCodeAct;
import com.lorvedex.fishes.app.ui.adapter.LabelListAdapter;
import com.lorvedex.fishes.app.ui.adapter.LabelListNewAdapter;
import com.lorvedex.fishes.app.ui.dialog.FishesSearchDialog;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.decoration.GridItemDecoration;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AskFishFragment extends Fragment {
    private final String TAG = "FishesApp AskFishFragment";
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.labelist)
    RecyclerView labelist;
    /**
     * Set in onActivityCreated and null before it; used as the context for intents, layout
     * managers and resource lookups.
     */
    private HomeActivity activity;
    /**
     * Holds the label rows read on the worker thread; it is null until that thread finishes, and
     * init dereferences it without a check.
     */
    private List<RecogniseFishModel> data = null;
    /**
     * Bound to the main looper so that init, which touches views, runs on the UI thread; any
     * message, whatever its what value, triggers init.
     */
    private final Handler myhanler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            init();

        }
    };

    //实例化 页面
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the layout_ parameters on the root element are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.ask_fish_layout, null);
        // Fills labelist and search and attaches the click handlers; labelist must be bound before
        // init uses it.
        ButterKnife.bind(this, view);

        return view;
    }

    //实例化资源
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a HomeActivity, otherwise this cast throws ClassCastException.
        activity = (HomeActivity) getActivity();


        // Loading starts here rather than in onCreateView, so activity is already set when init
        // later uses it.
        initdata();

    }

    private void initdata() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The write to data happens before sendEmptyMessage, so the handler sees the
                // filled list when it runs init.
                data = FishRecognizeDBHelper.getInstance().selectAllFishLabel();
                myhanler.sendEmptyMessage(0);
            }
        }).start();
    }

    private void init() {
        // Starts a taxon request with a null callback, so nothing in this method reads its result.
        RecognizeModule.getInstance().getTaxon(null);

        Loger.i(TAG, "data size=" + data.size());

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        labelist.setLayoutManager(layoutManager);
        LabelListAdapter mlabelListAdapter = new LabelListAdapter(data);
        // The decoration gets the adapter's header count, two columns and a 1dp gap converted to
        // pixels for this screen, then the adapter is attached.
        labelist.addItemDecoration(new GridItemDecoration(mlabelListAdapter.getHeaderLayoutCount(), 2, DensityUtils.dip2px(activity, 1), true));
        labelist.setAdapter(mlabelListAdapter);

        mlabelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data directly, because the adapter was built on that same list.
                Loger.i(TAG, "onclick=" + data.get(position).getLabelid());

                // A label with no ids opens the species list keyed by its label id; otherwise its
                // first id opens a detail page, for example ids [17, 42] pass 17.
                if (data.get(position).getIds() == null || data.get(position).getIds().size() == 0) {
                    Intent intent = new Intent(activity, FishSpeciesAct.class);
                    intent.putExtra("id", data.get(position).getLabelid());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, FishesDetailsAct.class);
                    // The id is concatenated into a string and parsed back to an int; a
                    // non-numeric id throws NumberFormatException.
                    intent.putExtra("id", Integer.parseInt("" + data.get(position).getIds().get(0)));
                    activity.startActivity(intent);
                }


            }

        });

    }

    /**
     * Builds a vertical list with at most four entries, each holding four copies of one row's
     * image plus that row's index into data; for example, ten rows yield entries for indexes 0 to
     * 3.
     */
    private void init_new() {

        Loger.i(TAG, "data size=" + data.size());

        RecognizeModule.getInstance().getTaxon(null);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        labelist.setLayoutManager(manager);

        List<LabelListData> labelListData = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {

            // The check runs before each add, which caps the list at four entries.
            if (labelListData.size() >= 4) {
                break;
            }
            RecogniseFishModel model = data.get(i);
            List<String> imgs = new ArrayList<>();

            imgs.add(model.getImg());
            imgs.add(model.getImg());
            imgs.add(model.getImg());
            imgs.add(model.getImg());

            labelListData.add(new LabelListData(imgs, i));
        }

        LabelListNewAdapter mlabelListAdapter = new LabelListNewAdapter(labelListData);
        labelist.setAdapter(mlabelListAdapter);
        mlabelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For positions 0 to 3, entry i was built from data.get(i), so position indexes
                // data the same way.
                Loger.i(TAG, "onclick=" + data.get(position).getLabelid());

                if (data.get(position).getIds() == null || data.get(position).getIds().size() == 0) {
                    Intent intent = new Intent(activity, FishSpeciesAct.class);
                    intent.putExtra("id", data.get(position).getLabelid());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, FishesDetailsAct.class);
                    intent.putExtra("id", Integer.parseInt("" + data.get(position).getIds().get(0)));
                    activity.startActivity(intent);
                }


            }
        });


    }

    /**
     * Both bound ids arrive here; each case ends with a break, so only one target opens.
     */
    @OnClick({R.id.search, R.id.scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.scan: {//扫码
                gotoScanQrCode();

            }
            break;

            case R.id.search: {//搜索
                gotoFishesSearchResultAct();
            }
            break;
        }
    }

    private void gotoFishesSearchResultAct() {
        Intent intent = new Intent(activity, FishesSearchResultAct.class);
        activity.startActivity(intent);
    }

    //搜索弹窗
    private void showSearchDialog() {
        FishesSearchDialog fishesSearchDialog = new FishesSearchDialog(getActivity(), new FishesSearchDialog.SerachCallBack() {
            @Override
            public void onSucc(String value, String name, int fishSpeciesCount) {
                Loger.i(TAG, "res=" + value);
                FishesSearchModel fishesSearchModel = JsonParserHelper.getInstance().gsonObj(value, FishesSearchModel.class);

                if (fishesSearchModel != null && fishesSearchModel.getData() != null) {//获取正常

                    if (fishesSearchModel.getData().getItems().size() == 1) {//只有一条数据，直接查看数据
                        Intent intent = new Intent(activity, FishesDetailsAct.class);
                        intent.putExtra("id", Integer.parseInt("" + fishesSearchModel.getData().getItems().get(0).getId()));
                        activity.startActivity(intent);

                    } else if (fishesSearchModel.getData().getItems().size() > 1) {//不唯一，跳入检索列表页面

                        // Only the first 100 items are kept and re-serialized; for example, 250
                        // items become items 0 to 99. subList is a view over the original list.
                        if (fishesSearchModel.getData().getItems().size() > 100) {//只传递前100条
                            fishesSearchModel.getData().setItems(fishesSearchModel.getData().getItems().subList(0, 100));
                            // Reassigning value makes the intent carry the trimmed JSON instead of
                            // the full response.
                            value = new Gson().toJson(fishesSearchModel);
                        }

                        Intent intent = new Intent(activity, FishesSearchResultAct.class);
                        intent.putExtra("data", value);
                        intent.putExtra("name", name);
                        activity.startActivity(intent);


                    } else {//没有数据
                        ToastHelper.getInstance().showToast(activity.getResources().getString(R.string.Species_query_fail));
                    }

                } else {
                    ToastHelper.getInstance().showToast(activity.getResources().getString(R.string.Species_query_fail));
                }


            }

            @Override
            public void onFail(String msg) {
                ToastHelper.getInstance().showToast(activity.getResources().getString(R.string.Species_query_fail));
            }
        });
        fishesSearchDialog.show();
    }

    //跳转到扫码页面
    private void gotoScanQrCode() {
        Intent toqrcode = new Intent(activity, QrCodeAct.class);
        toqrcode.putExtra("status", 1);
        // This starts from the fragment itself, while the other navigation methods call
        // activity.startActivity.
        startActivity(toqrcode);
    }


}
