/*
 * Supplies pager pages from a list of image sources, each page one image at screen width and a
 * fixed height. Entries containing "http" are loaded from the network at that size, and the others
 * are resolved by name to a drawable resource. Positions are reduced modulo the real image count,
 * so a wrapper reporting a larger count reuses the same images in a loop. Clicking a page reports
 * the raw pager position to the registered callback.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.system.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class LoopImageAdapter extends RecyclingPagerAdapter {
    private List<String> imageUrls = new ArrayList<>();// 界面展示的图片
    private Context context;
    CallBack mCallBack;
    private int size;// 真实的图片数量
    int ViewHigh;// 图片的高度
    int viewWidth;// 图片的宽度



    public LoopImageAdapter(Context context, List<String> imageUrls,int height) {
        this.context = context;
        this.imageUrls = imageUrls;
        // The count is captured once here and getPosition relies on it, so the list is expected to
        // keep this size after construction.
        size = imageUrls.size();
        this.ViewHigh = height;
        this.viewWidth=DensityUtil.getScreenW(context);
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    // 得到下标
    private int getPosition(int position) {
        // Maps an unbounded pager position back to an image index; for example, with 3 images,
        // position 7 gives 1.
        return position % size;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup container) {
        ViewHolder holder;
        // Recycled pages carry their holder in the view tag, so inflation and view lookup happen
        // only for new views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fish_detail_image_item, null);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.picSdv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置图片的宽高
        FrameLayout.LayoutParams pp = (FrameLayout.LayoutParams) holder.imageView
                .getLayoutParams();
        pp.height= ViewHigh;
        pp.width= viewWidth;
        holder.imageView.setLayoutParams(pp);
        // Any string containing "http" is treated as a URL, and everything else must be a drawable
        // resource name.
        if(imageUrls.get(getPosition(position)).contains("http")){
            DisplayImage.getInstance().dislayImg(holder.imageView, imageUrls.get(getPosition(position)),viewWidth, ViewHigh);
        }else{
            int drawableId = ResourceUtil.getDrawableId(context,imageUrls.get(getPosition(position)));
            DisplayImage.getInstance().displayResImage(holder.imageView,drawableId);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallBack!=null){
                    // Passes the position as the pager gave it, not the reduced index, so a
                    // looping caller must apply the modulo itself.
                    mCallBack.callback(position);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        SimpleDraweeView imageView;// 展示单元的主要布局
    }



    /**
     * Click callback for pages; this adapter invokes only callback.
     */
    public interface CallBack{
        //第一个参数是对应的位置，第二个参数是图片位置
        void OnCliclItem(int postition ,int imageview);
        void callback(int postition);
    }
}
