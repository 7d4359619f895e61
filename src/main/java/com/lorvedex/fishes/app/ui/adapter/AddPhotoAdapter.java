/*
 * Shows chosen media as thumbnails followed by a trailing add cell, and drops the add cell once
 * the list size reaches maxCount. getCount decides how many cells exist. getView picks the add
 * placeholder or a thumbnail for each position, and draws thumbnails through showImage. A
 * thumbnail's delete button removes that entry from the list, reports the index through
 * PhotoAdapterEvent and refreshes the grid. The list passed in is kept by reference, so deletions
 * here also change the caller's list.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

/**
 * 添加图片
 */
public class AddPhotoAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> list;
    private int w;//控件尺寸
    private int screenW;//屏宽
    /**
     * Stays 0 until setMaxCount is called; getCount and getView compare the list size against it
     * to decide whether the add cell appears.
     */
    private int maxCount;
    private String tag = getClass().getName();

    public AddPhotoAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
        screenW = DensityUtils.getScreenW(context);//显示图片宽
        // Cell side is the screen width less 40dp, split four ways; e.g. a 1080px screen at
        // density 3 gives (1080 - 120) / 4 = 240.
        w = (screenW - DensityUtils.dip2px(context, 40)) / 4;
    }

    public AddPhotoAdapter(Context context, List<LocalMedia> list, int count) {
        this.context = context;
        this.list = list;
        screenW = DensityUtils.getScreenW(context);//显示图片宽
        // Same sizing, but split into count columns; a count of 0 throws ArithmeticException.
        w = (screenW - DensityUtils.dip2px(context, 40)) /count;
    }

    /**
     * 设置添加图片接口
     *
     * @param event
     */
    public void setPhotoAdapterEvent(PhotoAdapterEvent event) {
        this.event = event;
    }

    PhotoAdapterEvent event;

    public interface PhotoAdapterEvent {
        void del(int p);
    }

    @Override
    public int getCount() {
        // A null list shows only the add cell. With maxCount 9 and three items there are four
        // cells, and the last is the add cell. Once size equals maxCount there are exactly size
        // cells.
        if (list == null)
            return 1;
        else if (list.size() == maxCount)
            return list.size();
        else
            return list.size() + 1;
    }

    public void setEvent(PhotoAdapterEvent event) {
        this.event = event;
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so asking for the add cell position, one past the end, throws
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setValue(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
        // After the change notice, also tells attached observers that the old data is no longer
        // valid.
        notifyDataSetInvalidated();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int pos, View v, ViewGroup group) {
        ViewHolder h;
        if (v == null) {
            h = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.rate_image_item, null);
            h.image = (SimpleDraweeView) v.findViewById(R.id.imageSdv);
            h.del = (ImageView) v.findViewById(R.id.imageDelIv);
            v.setTag(h);
        } else {
            h = (ViewHolder) v.getTag();
        }
        // The add cell is the position one past the last item unless that position equals
        // maxCount; a null list always gets it.
        if (null==list||(pos == list.size()&&pos != getMaxCount())) {
            Loger.i(tag,"-------pos:"+pos+"-显示添加图片  position != getMaxCount()");
            DisplayImage.getInstance().displayResImage(h.image, R.drawable.rate_pic);
            h.del.setVisibility(View.GONE);
        } else {
            showImage(pos, h);
        }
        return v;
    }

    class ViewHolder {
        SimpleDraweeView image;
        ImageView del;
    }

    private void showImage(int position, ViewHolder h) {
        if (list.size() > 0&&list.size() > position) {
            String path;
            LocalMedia item = list.get(position);
            Loger.i(tag,"-------pos:"+position+"-----------显示图片:"+item.toString());
            if (!item.isLocal()) {
                path = DisPlayImageOption.getInstance().getImageWH(item.getPath(), 0, 0);
                DisplayImage.getInstance().displayNetworkImage(h.image, path);
            } else {
                path = list.get(position).getPath();
                DisplayImage.getInstance().displayLocFileImage(h.image, path);
            }

            h.del.setVisibility(View.VISIBLE);
            h.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the view is bound, and the item is removed before
                    // the listener runs, so del sees the already shortened list.
                    list.remove(position);
                    if (null != event)
                        event.del(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            DisplayImage.getInstance().displayResImage(h.image, R.drawable.rate_pic);
        }

    }
}
