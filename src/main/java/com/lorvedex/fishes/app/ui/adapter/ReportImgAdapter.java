/*
 * Shows picked images in a grid of square cells, with an add-picture cell and an overflow cell
 * when there are more images than the grid can show. setMaxRol works out the cell width and the
 * layout fields: count, addPicItem, coverPos, moreCount and morePos. The image count is taken as
 * mDatas.size() - 1. onBindViewHolder calls setMaxRol again before each bind, so the fields follow
 * the current list, and getItemCount returns count. setMaxRol must run once before the first bind,
 * because gridViewCount is used as a divisor.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.DensityUtils;

import java.util.List;

public class ReportImgAdapter extends RecyclerView.Adapter<ReportImgAdapter.MyViewHolder>{

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<LocalMedia> mDatas;
    public static final int SPACES = 8;

    /**
     * These starting values for count and addPicItem only hold until setMaxRol runs. setMaxRol
     * replaces them using the grid size.
     */
    public ReportImgAdapter(Context context, List<LocalMedia> result) {
        mDatas = result;
        count = mDatas != null ? mDatas.size() : 1;
        addPicItem = mDatas != null ? mDatas.size()-1 : 0;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 添加一张图片按钮位置
     * */
    int addPicItem = -1;

    /**
     * 封面的位置
     * */
    int coverPos = -1;

    /**
     * 还有多的图片数目及其item位置
     * */
    int moreCount = 0;
    int morePos = -1;
    int count;


    /**
     * 展示的行数
     * */
    private int showColNum;

    /**
     * 可选图片的最大数目
     * */
    int maxSelectNum;

    /**
     * 每行的item数目（列数）
     * */
    int gridViewCount;
    /**
     * Picture 等分宽度
     * */
    int w;


    /**
     * 设置图片的最大数目，设置展示行数
     * @param maxSelectNum 最大数目
     * @param gridViewCount 每行的item数目，用来等平均分宽度
     * @param showColNum 展示的行数，用来计算添加多+多少图片
     * */
    public void setMaxRol(int maxSelectNum,int gridViewCount,int showColNum){
        this.showColNum = showColNum;
        this.maxSelectNum = maxSelectNum;
        this.gridViewCount = gridViewCount;

        /*
        计算出正方形的宽
        * */
        w = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext,SPACES)*(gridViewCount+1))/gridViewCount;

        // A null list or a one-entry list (zero images) shows only the add cell at position 0.
        if (mDatas != null && mDatas.size()-1 != 0) {
            /*
             * 当选择的数目等于maxSelectNum的时候对应的选择问题
             * */
            if (mDatas.size() - 1 == maxSelectNum) {
                // With the maximum number of images picked, no add cell is shown. If the images
                // fill more than every cell, the last cell shows how many more there are.
                if (mDatas.size() - 1 > gridViewCount * showColNum) {
                    /**
                     * 图片太多超出范围了
                     * 不添加图片了，根据位置设置对应的逻辑
                     * */
                    count = gridViewCount * showColNum;
                    moreCount = mDatas.size() - 1 - gridViewCount * showColNum;
                    morePos = gridViewCount * showColNum - 1;
                } else {
                    /**
                     * 图片没超出范围，正常
                     * */
                    count = mDatas.size() - 1;
                    moreCount = 0;
                    morePos = -1;
                }
                addPicItem = -1;
                coverPos = 0;
            } else {
                // Below the maximum, the last visible cell is the add cell, so only cells minus
                // one hold images. Example with 3 columns, 2 rows and 10 images: count is 6,
                // moreCount is 10 - 5 = 5, morePos is 4 and addPicItem is 5.
                if (mDatas.size() - 1 > gridViewCount * showColNum - 1) {
                    /**
                     * 图片太多超出范围了
                     * 最后一个位置是添加按钮，根据位置设置对应的逻辑
                     * */
                    count = gridViewCount * showColNum;
                    moreCount = mDatas.size() - 1 - (gridViewCount * showColNum - 1);
                    morePos = gridViewCount * showColNum - 1;
                    // The overflow cell moves one place back, to sit just before the add cell.
                    morePos = morePos -1;
                    coverPos = 0;
                    addPicItem = gridViewCount * showColNum - 1;
                } else {
                    moreCount = 0;
                    // Adds one cell for the add button after the images. For example, 3 images
                    // give count 4 and addPicItem 3.
                    count = mDatas.size() - 1 + 1;
                    addPicItem = count - 1;
                    coverPos = 0;
                    morePos = -1;
                }
            }
        }else {
            count = 1;
            addPicItem = 0;
            moreCount = 0;
            coverPos= -1;
            morePos = -1;
        }
    }

    /**
     * Holds the cell views and the state written at bind time: type (0 for an image, 1 for the add
     * cell), position, and whether the cell may be moved.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout firstRel,rootRel;
        /**
         * 类型：0 图片，1 添加按钮
         * */
        int type;
        /**
         * 当前位置
         * */
        int pos;
        /**
         * 是否需要移动图标
         * */
        boolean isMove;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivPicFive);
            rootRel = (RelativeLayout) view.findViewById(R.id.rootRel);
            firstRel = (RelativeLayout) view.findViewById(R.id.firstRel);
        }

        public void setType(int type, int pos, boolean isMove) {
            this.type = type;
            this.pos = pos;
            this.isMove = isMove;
        }

        public int getType() {
            return type;
        }

        public int getPos() {
            return pos;
        }

        public boolean isMove() {
            return isMove;
        }
    }

    @Override
    public ReportImgAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.layout_addfish_itemv3_3, parent, false);

        return new ReportImgAdapter.MyViewHolder(view);
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ReportImgAdapter.MyViewHolder holder, final int position) {
        // Recomputes the layout fields on each bind, so a change to mDatas is picked up without
        // calling setMaxRol again.
        setMaxRol(maxSelectNum, gridViewCount, showColNum);
        if (position == addPicItem) {
            holder.imageView.setImageResource(R.drawable.ic_notes_pic_add);
            holder.setType(1,position,false);
            holder.firstRel.setVisibility(View.GONE);
        } else {
            // Positions past the end of the list load no image.
            if (position < mDatas.size()) {
                RequestOptions options = new RequestOptions();
                // Decodes the image at w by w pixels so it fits the square cell.
                options.override(w, w);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.centerCrop();
                options.placeholder(R.drawable.image_placeholder);

                Glide.with(mContext).asBitmap().load(mDatas.get(position).getPath()).apply(options)
                        .transition(new BitmapTransitionOptions().crossFade(500)).into(holder.imageView);
                // The overflow cell is marked as not movable; every other image cell is movable.
                if (position == morePos && moreCount > 0) {
                    holder.setType(0, position, false);
                }else {
                    holder.setType(0, position, true);
                }
                holder.firstRel.setVisibility(View.GONE);
            }
        }

        /**
         * 设置View参数
         * */
        holder.rootRel.getLayoutParams().height = w;

        ((RelativeLayout.LayoutParams) holder.rootRel.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext,SPACES);
        ((RelativeLayout.LayoutParams) holder.rootRel.getLayoutParams()).rightMargin = DensityUtils.dip2px(mContext,SPACES)/2;
        ((RelativeLayout.LayoutParams) holder.rootRel.getLayoutParams()).leftMargin = DensityUtils.dip2px(mContext,SPACES)/2;

        holder.rootRel.getLayoutParams().width = w;
    }

    @Override
    public int getItemCount() {
        return count;

    }


}
