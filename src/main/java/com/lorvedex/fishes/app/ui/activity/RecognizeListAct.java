/*
 * Lists the fish recognition history stored on the device, either for the signed-in user or for
 * user number 0 when nobody is signed in. Tapping an entry opens the fish detail screen.
 * BasicActivity takes the layout from getContentView and the setup from init, which loads the
 * records before building the adapter from them. A tap looks up the record's Latin name in a
 * second database of fishes and passes the result on.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.ui.adapter.RecognizeListAdapter;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;

import java.util.List;

public class RecognizeListAct extends BasicActivity{


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private Context                    mContext;
    private List<RecognizeFishRecord>  mList;
    private RecognizeListAdapter       mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.act_recognize_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initData fills mList before initRecyclerView hands it to the adapter.
        ButterKnife.bind(this);
        mContext = this;
        initTitleBar();
        initData();
        initRecyclerView();
    }

    private void initTitleBar() {
        setTitle(StringUtils.getString(R.string.recognize_history));
    }

    private void initData() {
        if(AppCache.getInstance().isLogin()){
            long userno = AppCache.getInstance().getUserno();
            mList = DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(userno);
        }else{
            //未登录的用户 历史记录 查询时 userno=0
            mList = DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(0L);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecognizeListAdapter(mList);
        // An empty 10dp footer adds spacing below the last row.
        View footView = new View(this);
        footView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 10)));
        mAdapter.setFooterView(footView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly. The Fish found by the record's Latin name goes
                // to FishDetailAct under the "fish" extra.
                RecognizeFishRecord recognizeFishRecord = mList.get(position);
                String latin = recognizeFishRecord.getLatin();
                Fish mFishDetailBo = FishRecognizeDBHelper.getInstance().queryFishByLatin(latin);
                Intent intent = new Intent(mContext, FishDetailAct.class);
                intent.putExtra("fish", mFishDetailBo);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }


}
