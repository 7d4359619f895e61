/*
 * Renders a column of category labels, showing one row as selected. The row whose adapter position
 * equals pos gets a visible indicator, purple text and a white background. Every other row gets
 * black text on grey.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.ClassifyLableItemData;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class ClassifyItemAdapter extends BaseQuickAdapter<ClassifyLableItemData.ClassifyLableItemsData, BaseViewHolder> {

    private static final String TAG = "FishesApp  ClassifyItemAdapter";

    /**
     * Only stores the index; rows repaint on their next bind, so the caller must notify the
     * adapter.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Defaults to 0, so the first label appears selected before any call to setPos.
     */
    private int pos = 0;

    public ClassifyItemAdapter(List<ClassifyLableItemData.ClassifyLableItemsData> data) {
        super(R.layout.classif_title_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyLableItemData.ClassifyLableItemsData item) {
        TextView issel = helper.getView(R.id.issel);
        TextView classifytitle = helper.getView(R.id.classifytitle);
        classifytitle.setText(item.getName());
        Loger.i(TAG, "name = " + item.getName());
        if (pos == helper.getAdapterPosition()) {
            issel.setVisibility(View.VISIBLE);
            classifytitle.setTextColor(Color.parseColor("#8650c3"));
            classifytitle.setBackgroundColor(0xffffffff);
        } else {
            issel.setVisibility(View.GONE);
            classifytitle.setTextColor(0xff000000);
            classifytitle.setBackgroundColor(Color.parseColor("#f3f3f3"));
        }
    }
}
