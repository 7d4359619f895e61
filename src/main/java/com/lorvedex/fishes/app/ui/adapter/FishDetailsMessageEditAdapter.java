/*
 * Lists CodeDataMessageModel names. When the adapter is built with a positive type, each row also
 * shows a check box reflecting the model's isCheck flag. The type is fixed at construction, so the
 * check-box mode applies to the whole list.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.CodeDataMessageModel;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

/****
 * FishesApp
 *
 * mes页面编辑适配器
 * FishDetailsMessageEditAdapter
 *
 * *****/
public class FishDetailsMessageEditAdapter extends BaseQuickAdapter<CodeDataMessageModel, BaseViewHolder> {
    private final String TAG = "FishesApp FishDetailsMessageEditAdapter";
    private int type = 0;

    public FishDetailsMessageEditAdapter(List<CodeDataMessageModel> data,int type) {
        super(R.layout.fish_detail_message_item, data);
        this.type = type;
    }



    @Override
    protected void convert(BaseViewHolder helper, CodeDataMessageModel item) {
        TextView ivImage = helper.getView(R.id.text);
        ivImage.setText(item.getName());
        // A zero or negative type leaves the check box as the layout defines it.
        if(type>0){
            CheckBox check = helper.getView(R.id.check);
            // Read from the model on every bind because rows are recycled and would otherwise show
            // another item's state.
            check.setChecked(item.isCheck());
            check.setVisibility(View.VISIBLE);
        }
        Loger.i(TAG,"item="+item);
    }
}
