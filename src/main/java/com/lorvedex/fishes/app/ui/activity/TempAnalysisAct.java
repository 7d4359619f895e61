/*
 * Shows a paged bait list in a RecyclerView when the launching intent's "type" extra is 3. init
 * binds views, initUi sets a vertical layout manager, and setAdapter reads the extras and builds
 * the adapter and its load-more listener before initUi sends the first request. Every request
 * reuses the map from the "object" extra, overwriting "limit", "listType" and "offset" in place,
 * and all replies go to one shared callback. That callback appends each page and ends paging when
 * a page is short, empty, rejected or failed. mType, map and analysisBaitsAdapter are shared by
 * all of these steps and are set only in setAdapter.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.bean.FishAnalysisModel;
import com.lorvedex.fishes.app.bean.FishBaits;
import com.lorvedex.fishes.app.bean.SerializableMap;
import com.lorvedex.fishes.app.network.module.FishAnalysisHttpUtil;
import com.lorvedex.fishes.app.ui.adapter.NewAnalysisBaitsAdapter;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.Map;

public class TempAnalysisAct extends BasicActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    NewAnalysisBaitsAdapter analysisBaitsAdapter;
    LoadingDialog mLoadingDialog;
    int mType;
    Map<String, Object> map;

    Context mContext;
    FishAnalysisHttpUtil fishAnalysisHttpUtil;
    /**
     * Page size: it is sent as "limit" and compared with each page's length to detect the last
     * page.
     */
    int limit = 20;
    String catchRecordPlaceId;
    String catchrecordHasc;
    String mUserno;
    /**
     * One callback serves every request; both branches act only when mType is 3.
     */
    FishAnalysisHttpUtil.FishAnalyseSecondCallBack CallBack = new FishAnalysisHttpUtil.FishAnalyseSecondCallBack() {
        @Override
        public void onSuss(String data) {
            // An empty reply returns here without calling loadMoreEnd or loadMoreComplete.
            if(StringUtils.isStringNull(data))
                return;
            if(mType==3){
                FishBaits baits = (FishBaits) JsonParserHelper.getInstance().gsonObj(data, FishBaits.class);
                // Items are appended only when the reply parses, has code 0 and holds at least one
                // item.
                if(baits!=null&&baits.getCode()==0&&baits.getData()!=null&&baits.getData().size()>0){
                    analysisBaitsAdapter.addData(baits.getData());
                    // A page shorter than limit is the last one: with limit 20, a page of 13 calls
                    // loadMoreEnd(true) and then loadMoreComplete. A full page of 20 leaves
                    // load-more on, so the next scroll to the end asks for offset 20.
                    if(baits.getData().size()<limit){
                        analysisBaitsAdapter.loadMoreEnd(true);
                    }
                    analysisBaitsAdapter.loadMoreComplete();
                }else{
                    // A non-zero code, null data or an empty list also ends paging.
                    analysisBaitsAdapter.loadMoreEnd(true);
                    analysisBaitsAdapter.loadMoreComplete();
                }
            }
        }

        @Override
        public void onFail(String errorMessage) {
            ToastHelper.getInstance().showToast(errorMessage);
            // After the toast, a failure ends paging for type 3 in the same way as an empty page.
            if(mType==3){
                analysisBaitsAdapter.loadMoreEnd(true);
                analysisBaitsAdapter.loadMoreComplete();
            }
        }
    };


    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because initUi uses mRecyclerView.
        ButterKnife.bind(this);
        mContext = this;
        initUi();
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // setAdapter must run before requestData, which reads map, mType and the adapter that
        // setAdapter fills in.
        setAdapter();
        fishAnalysisHttpUtil = new FishAnalysisHttpUtil(null);
        requestData();
    }

    private void setAdapter() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            mType = bundle.getInt("type", 0);
            // The "object" extra's map becomes the base request parameters, and requestData
            // changes it on every call.
            SerializableMap s = (SerializableMap) bundle.getSerializable("object");
            map = s.getMap();
            if (mType == 3){
                //鱼饵列表
                setTitle(StringUtils.getString(R.string.public_General_Bait));
                catchrecordHasc = bundle.getString("catchrecordHasc","");
                catchRecordPlaceId = bundle.getString("catchRecordPlaceId","");
                mUserno = bundle.getString("targetUserno","");
                ArrayList<FishAnalysisModel.DataBean.FishBaitsBean> arrayList = new ArrayList<>();
                analysisBaitsAdapter = new NewAnalysisBaitsAdapter(arrayList);
                mRecyclerView.setAdapter(analysisBaitsAdapter);
                // Reaching the end of mRecyclerView calls requestData again with the next offset.
                analysisBaitsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        requestData();
                    }
                }, mRecyclerView);
            }
        }
    }


    private void requestData() {
        map.put("limit",limit);
        if(mType==3){
            map.put("listType","fishBaits");
            // The offset is the number of items already shown: 0 on the first call, then 20 after
            // one full page.
            map.put("offset",analysisBaitsAdapter.getData().size());
        }
        fishAnalysisHttpUtil.fishAnalyseSecond(map,CallBack);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_temp_analysis;
    }

}
