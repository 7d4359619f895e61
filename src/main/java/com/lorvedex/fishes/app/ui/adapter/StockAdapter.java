/*
 * Binds a grouped list with sticky headers, choosing the layout and the content by view type.
 * Types 1 and 3 fill in the fish name and image, found by label id through FishRecognizeDBHelper.
 * Types 2 and 3 show the group header name. Type 4 (TYPE_HEAD) has a layout but no binding here.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.ui.decoration.StickyHeadEntity;
import com.lorvedex.fishes.app.ui.decoration.StockEntity;
import com.lorvedex.fishes.app.ui.holder.RecyclerViewHolder;

import java.util.List;

public class StockAdapter extends RecyclerViewAdapter<StockEntity.StockInfo, StickyHeadEntity<StockEntity.StockInfo>> {

    public StockAdapter(List<StickyHeadEntity<StockEntity.StockInfo>> dataList) {
        super(dataList);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }



    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    public static final int TYPE_HEAD =4;


    @Override
    public void bindData(RecyclerViewHolder holder, final int groupPosition, int childPosition, StockEntity.StockInfo data) {

        // Type 3 is a data row that also shows its header name. Type 1 shows data only, and type 2
        // shows the header only.
        switch (holder.getItemViewType()) {
            case 3:
                setData(holder, data);
                holder.setText(R.id.tv_stock_name,data.stickyHeadName);
                break;
            case 1:
                setData(holder, data);
                break;
            case 2:
                holder.setText(R.id.tv_stock_name,data.stickyHeadName);
                break;
        }
    }


    private void setData(final RecyclerViewHolder holder, StockEntity.StockInfo data) {


        // The fish record found for the row's labelid gives both the name and the image path set
        // below.
        Fish fish = FishRecognizeDBHelper.getInstance().selecFishByLabel(data.labelid);

        holder.setText(R.id.finshname,fish.getFishName());

        holder.setImageLoc(R.id.fishimage,fish.getImg());
    }

    /**
     * Rounds to the nearest pixel. For example, 8dp at density 2.0 gives 16.5, which becomes 16.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 3:
                return R.layout.item_stock_small_sticky_data; // data 有 悬浮窗，但是在分组中间，上部和下面有边框
            case 2:
                return R.layout.item_stock_sticky_head; // 置顶的悬浮窗口，上面和下面有边框
            case 1:
                return R.layout.item_stock_data; // 没有悬浮窗，上面和下面有边框
            case TYPE_HEAD:
                return R.layout.item_stock_head;
        }
        // Any view type not listed gets layout id 0.
        return 0;
    }
}
