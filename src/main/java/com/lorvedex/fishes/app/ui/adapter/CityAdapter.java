/*
 * Backs a RecyclerView with a header row at position 0 that shows the selected region's name,
 * followed by one row per region from regionList. Adapter positions are shifted by one against
 * list indexes in both binding and click reporting. Rows report taps through the adapter-wide
 * MyItemClickListener. setValue and setSelPro only swap references, so the caller must trigger a
 * refresh afterwards.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.Region;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {
    private String tag = "CityAdapter";
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<Region> regionList;
    private Region selPro;

    /**
     * pro must be non-null by the time the header binds, since onBindViewHolder calls getLocalName
     * on it.
     */
    public CityAdapter(Context context, List<Region> ps, Region pro) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        regionList = ps;
        this.selPro = pro;
    }

    /**
     * No change notification is sent here, so rows keep showing the old list until the caller
     * notifies the adapter.
     */
    public void setValue(List<Region> ps) {
        regionList = ps;
    }

    public void setSelPro(Region pro) {
        selPro = pro;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.TOP.ordinal()) {
            return new TopViewHolder(mLayoutInflater.inflate(R.layout.account_province_list_top_new, parent, false));
        } else {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.account_province_list_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Subtract one for the header: adapter position 3 shows regionList.get(2).
            int index = position - 1;
            Region city = regionList.get(index);
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.ivRight.setVisibility(View.GONE);
            holder1.tvProvinceName.setText(city.getLocalName());
        } else {
            // 顶部栏
            ((TopViewHolder) holder).tvSelectedCity.setText(selPro.getLocalName());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields 1, so the header is always shown; 5 regions give 6
        // items.
        return regionList != null && regionList.size() > 0 ? regionList.size() + 1 : 1;
    }

    // Position 0 is the header showing the selected region; the rest are list rows.
    @Override
    public int getItemViewType(int position) {
        ITEM_TYPE item_type = ITEM_TYPE.TOP;
        if (position >= 1) {
            item_type = ITEM_TYPE.LIST;
        }
        return item_type.ordinal();
    }

    public static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSelectedCity)
        TextView tvSelectedCity;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * getItemViewType returns only TOP or LIST, whose ordinals 0 and 2 let onCreateViewHolder
     * choose between the header and row layouts.
     */
    public enum ITEM_TYPE {
        TOP,
        Gravity,
        LIST
    }

    private MyItemClickListener mItemClickListener;
    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.layProvince)
        LinearLayout layProvince;
        @BindView(R.id.tvProvinceName)
        TextView tvProvinceName;
        @BindView(R.id.ivRight)
        ImageView ivRight;

        /**
         * The listener argument is not stored. onClick reads the adapter's field at click time, so
         * a listener set after the holder was created still receives taps.
         */
        public ViewHolder(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // The layout position counts the header, so the first region reports 1 and the
                // listener must subtract 1 to index regionList.
                mItemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
