/*
 * Backs a province picker list with one header row followed by one row per region. Position 0 is
 * always the header, which shows the current selection; position n maps to region index n-1. Taps
 * on region rows reach the listener set with setOnItemClickListener, which receives the layout
 * position. Because of the header, that position is one more than the region index. The setters
 * replace the list, selection or country code without notifying the RecyclerView, so the caller
 * has to refresh it.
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
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter {

    private String tag = this.getClass().getName();
    private List<Region> regionList;
    private String mNation = "";

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private MyItemClickListener mItemClickListener;
    private LayNationClickListener mNationClickListener;
    private Region selPro;
    private String selectedArea;
    /**
     * Read from saved preferences in the constructor; setCountryCode replaces it.
     */
    CountryCode countryCode;

    public ProvinceAdapter(Context context, List<Region> regionList,Region selPro,String selectedArea) {
        this.mContext = context;
        this.countryCode= MyPreferences.getCountry();
        this.mLayoutInflater = LayoutInflater.from(context);
        this.regionList = regionList;
        this.selPro = selPro;
        this.selectedArea=selectedArea;
    }
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setValue(List<Region> regionList) {
        this.regionList = regionList;
    }
    public void setSelPro(Region region) {
        this.selPro = region;
    }
    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type is the ITEM_TYPE ordinal from getItemViewType; any value other than TOP
        // gets a region row.
        if (viewType == ITEM_TYPE.TOP.ordinal()) {
            holder = new TopViewHolder(mLayoutInflater.inflate(R.layout.account_province_list_top_new, parent, false));
        } else {
            // The region row registers itself as the click handler on its root view.
            holder = new ViewHolder(mLayoutInflater.inflate(R.layout.account_province_list_item, parent, false), mItemClickListener);
        }

        return holder;
    }

    public enum ITEM_TYPE {
        TOP,
        LIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ((holder instanceof TopViewHolder)) {
            // When both a selected area and a selected region exist, the region's local name is
            // written second and wins.
            if (!StringUtils.isStringNull(selectedArea)) {
                ((TopViewHolder) holder).tvSelectedCity.setText(selectedArea);
            }
            if (null!=selPro) {
                Loger.i(tag,"selPro:"+selPro.toString());
                ((TopViewHolder) holder).tvSelectedCity.setText(selPro.getLocalName());
            }
        } else {
            // Shifted by one because position 0 is the header.
            Region region = regionList.get(position -1);
            ((ViewHolder) holder).tvProvinceName.setText(region.getLocalName());


            // A region whose last value is 1 hides the arrow and any other value shows it. Both
            // branches set visibility because holders are recycled.
            if(region.getLast()==1){
                ((ViewHolder) holder).ivRight.setVisibility(View.GONE);
            }else{
                ((ViewHolder) holder).ivRight.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One header plus the regions, so 5 regions give 6 items; a null or empty list gives the
        // header alone.
        return null != regionList && regionList.size() > 0 ? regionList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is TOP.
        ITEM_TYPE type =  (position < 1 ? ITEM_TYPE.TOP : ITEM_TYPE.LIST);
        return type.ordinal();
    }
    public class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSelectedCity)
        TextView tvSelectedCity;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.layProvince)
        LinearLayout layProvince;
        @BindView(R.id.tvProvinceName)
        TextView tvProvinceName;
        @BindView(R.id.ivRight)
        ImageView ivRight;


        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter's listener field at click time, so a listener set after the holder
            // was created is still used. The layout position includes the header row.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }

    }




    public void setOnNationClickListener(LayNationClickListener listener) {
        this.mNationClickListener = listener;
    }

    public interface LayNationClickListener {
        public void onItemClick(View view);
    }





}
