/*
 * Shows recognition records in groups: each outer item is a list of records, drawn as a two-column
 * grid by its own ApprasisalItemAdapter. Tapping a record opens a detail screen chosen by its
 * fishes id.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.ui.activity.AllRecogniseFishShowAct;
import com.lorvedex.fishes.app.ui.activity.PostsDetail2Act;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class AppraisalAdapter extends BaseQuickAdapter<List<RecognizeFishRecord>, BaseViewHolder> {

    private int type = 0;


    public AppraisalAdapter(List<List<RecognizeFishRecord>> data) {
        super(R.layout.layout_appraisal_adapter, data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, List<RecognizeFishRecord> item) {


        RecyclerView contentRecy = holder.getView(R.id.content);
        // A new layout manager and adapter are set on every bind, so a reused row always shows its
        // current group.
        contentRecy.setLayoutManager(new GridLayoutManager(Global.CONTEXT, 2));


        ApprasisalItemAdapter adapter = new ApprasisalItemAdapter(item);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the inner adapter's data, which is the group passed to convert for
                // this row.
                RecognizeFishRecord recognizeFishRecord = (RecognizeFishRecord)adapter.getData().get(position);
                handleData(recognizeFishRecord);
            }
        });

        contentRecy.setAdapter(adapter);
    }


    /**
     * 结果跳转
     *
     * @param result
     */
    private void handleData(RecognizeFishRecord result) {

        // A fishes id of 0 marks a record that points to a post, so its post id opens the post
        // detail. Any other id opens the recognition detail with both ids.
        if (result.getFishesId() == 0) {
            //本站帖子 做个跳转
            gotoPostSDetail("" + result.getPostId());
        } else {

            //识别记录的详情
            gotoRAllRecogniseFishShowAct(result);
        }
    }

    /**
     * 跳转到帖子详情
     */
    private void gotoPostSDetail(String postId) {
        Intent datailIntent = new Intent(Global.CONTEXT, PostsDetail2Act.class);
        // The post id travels as a String under the key "id".
        datailIntent.putExtra("id", postId);
        // The intent is built with the global context but started from mContext, the context kept
        // by BaseQuickAdapter.
        mContext.startActivity(datailIntent);
    }

    /**
     * 跳转识别结果
     */
    private void gotoRAllRecogniseFishShowAct(RecognizeFishRecord record) {
        Intent datailIntent = new Intent(Global.CONTEXT, AllRecogniseFishShowAct.class);
        datailIntent.putExtra("fishesId", record.getFishesId());
        datailIntent.putExtra("recognizeid", record.getRecognizeid());
        mContext.startActivity(datailIntent);
    }

}
