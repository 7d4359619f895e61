/*
 * Fills a list with bait entries from the analysis data, one row per entry, showing count, name,
 * logo and optional brand and series lines. getView reuses row views through the ViewHolder stored
 * in the tag, and it resets every field on each bind. A tap on the logo reports the row's position
 * through AnalysisBaitsAdapterEvent when one is set. getItem and getItemId return fixed values, so
 * callers learn positions only from the event.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishAnalysisModel;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.List;

public class AnalysisBaitsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    List<FishAnalysisModel.DataBean.FishBaitsBean> mDataBeans;

    public AnalysisBaitsAdapter(Context context, List<FishAnalysisModel.DataBean.FishBaitsBean>
            mDataBeans) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataBeans = mDataBeans;
    }

    AnalysisBaitsAdapterEvent event;

    public void setEvent(AnalysisBaitsAdapterEvent event) {
        this.event = event;
    }

    public interface AnalysisBaitsAdapterEvent {
        void onImageClick(int position);
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_analysis_baits, null);

            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvClass = (TextView) convertView.findViewById(R.id.tvClass);
            holder.ivHeader = (SimpleDraweeView) convertView.findViewById(R.id.ivHeader);
            holder.tvcontent = (TextView) convertView.findViewById(R.id.tvcontent);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tvCount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCount.setVisibility(View.VISIBLE);
        // Appending an empty string turns the numeric count into text; an int passed to setText
        // would be read as a string resource id.
        holder.tvCount.setText(mDataBeans.get(position).getCount() + "");
        holder.tvName.setText(mDataBeans.get(position).getName());
        // The logo request size comes from the dp_70 by dp_50 dimension resources in pixels and is
        // passed to getImageWH with the path.
        int w = holder.tvName.getContext().getResources().getDimensionPixelSize(R.dimen.dp_70);
        int h = holder.tvName.getContext().getResources().getDimensionPixelSize(R.dimen.dp_50);
        if (!StringUtils.isStringNull(mDataBeans.get(position).getLogo())) {
            String imagePath = mDataBeans.get(position).getLogo();
            imagePath = DisPlayImageOption.getInstance().getImageWH(imagePath, w, h, true);
            DisplayImage.getInstance().displayImageFromNet(holder.ivHeader, imagePath);
        } else {
            // Without a logo the placeholder is shown explicitly, so a reused row does not keep
            // the previous row's image.
            DisplayImage.getInstance().displayResImage(holder.ivHeader, R.drawable.place_holder);
        }
        // A fresh listener on each bind captures this row's position; a reused view would
        // otherwise report the old one.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != event)
                    event.onImageClick(position);
            }
        });

        //品牌
        if (!StringUtils.isStringNull(mDataBeans.get(position).getBrandName())) {
            holder.tvClass.setText(mDataBeans.get(position).getBrandName());
            holder.tvClass.setVisibility(View.VISIBLE);
        } else {
            // The brand and series lines collapse when empty and are made visible again when a
            // reused row gets text.
            holder.tvClass.setVisibility(View.GONE);
        }
        //系列
        if (!StringUtils.isStringNull(mDataBeans.get(position).getSeriesName())) {
            holder.tvcontent.setText(mDataBeans.get(position).getSeriesName());
            holder.tvcontent.setVisibility(View.VISIBLE);
        } else {
            holder.tvcontent.setVisibility(View.GONE);
        }
        return convertView;
    }

    public final class ViewHolder {
        SimpleDraweeView ivHeader;
        TextView tvClass;
        TextView tvName;
        TextView tvCount;
        TextView tvcontent;
    }
}
