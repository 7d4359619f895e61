/*
 * Shows a row of title strings in which the selected position is drawn larger and in the highlight
 * colour, and the rest smaller and gray.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvedex.fishes.app.R;

import java.util.List;

public class FoodTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final String TAG = "FishesApp  FoodTitleAdapter";

    private int pos=0;

    public FoodTitleAdapter(List<String> mlist) {
        super(R.layout.food_title_layout,mlist);
    }
    /**
     * Rebinds every row so the previously selected title loses its highlight.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        TextView mtitle=(TextView)holder.getView(R.id.titletext);
        mtitle.setText(item);

        // Compares against the holder's adapter position. setTextSize takes sp, so the selected
        // title is 16sp and the others are 14sp.
        if (pos==holder.getAdapterPosition()){
            mtitle.setTextColor(Color.parseColor("#8650c3"));
            mtitle.setTextSize(16);
        }else {
            mtitle.setTextColor(Color.parseColor("#a6a6a6"));
            mtitle.setTextSize(14);
        }
    }
}
