/*
 * Supplies the pages of an image carousel from a list of FlatPatternBean entries, recycling page
 * views through a ViewHolder kept in each view's tag. Page positions are reduced modulo the list
 * size taken at construction, so a wrapping adapter that reports a larger count can page past the
 * end and come back to the start. Each page shows a local, network or resource image at the screen
 * width and a fixed height. A page can also carry an avatar and an uploader line, and page taps go
 * to the registered CallBack.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FlatPatternBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.SpannableStringUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.dateTime.DateUtils;
import com.lorvedex.fishes.app.util.system.ResourceUtil;

import java.util.List;

public class FishShufflingAdapter extends RecyclingPagerAdapter {

    /**
     * Context
     */
    private Context context;
    private List<FlatPatternBean> mInfoList;
    private int size;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Optional; page taps are ignored while it is null.
     */
    CallBack mCallBack;

    public FishShufflingAdapter(Context context, List<FlatPatternBean> mInfoList, int ViewHigh) {
        this.context = context;
        this.mInfoList = mInfoList;
        size = mInfoList.size();
        // Converted from dp to pixels once here, and every page's image uses this height.
        this.ViewHigh = DensityUtils.dip2px(context, ViewHigh);
        this.viewWidth = DensityUtil.getScreenW(context);

    }

    int ViewHigh;
    int viewWidth;

    @Override
    public int getCount() {
        return mInfoList.size();
    }

    /**
     * Wraps a pager position into the list: with 3 entries, position 7 maps to index 1.
     */
    private int getPosition(int position) {
        return position % size;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //获得实体对象
        FlatPatternBean flatPatternBean = mInfoList.get(getPosition(position));

        ViewHolder holder;
        View v;

        if (convertView == null) {
            holder = new ViewHolder();

            // The page layout is inflated without a parent, so the layout's root params are not
            // applied at inflation.
            LayoutInflater inflater = LayoutInflater.from(context);
            //自动创建ViewPager单个图片View布局对象
            v = inflater.inflate(R.layout.new_fish_detail_image_item, null);

            holder.imageView = (SimpleDraweeView) v.findViewById(R.id.picSdv);
            holder.ivAvatar = (SimpleDraweeView) v.findViewById(R.id.ivAvatar);
            holder.tvName = (TextView) v.findViewById(R.id.tvName);
            holder.llbottom = (LinearLayout) v.findViewById(R.id.llbottom);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }
        // The image's parent must be a FrameLayout, because its params are cast to
        // FrameLayout.LayoutParams. Width and height are reset on every bind so recycled pages
        // match.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder
                .imageView.getLayoutParams();
        layoutParams.height = ViewHigh;
        layoutParams.width = viewWidth;
        holder.imageView.setLayoutParams(layoutParams);

        String imageUrl = flatPatternBean.getImage();

        if (!StringUtils.isStringNull(imageUrl)) {
            // Local entries load from a file path. Other entries request a network URL built from
            // the image URL and the page height in pixels.
            if (flatPatternBean.isLocal()) {
                DisplayImage.getInstance().displayLocFileImage(holder.imageView, imageUrl);
            } else {
                String netUrl = DisPlayImageOption.getInstance().getImageWH(imageUrl, 0, ViewHigh);
                DisplayImage.getInstance().displayNetworkImage(holder.imageView, netUrl);
            }
        } else {
            int drawableId = ResourceUtil.getDrawableId(context, imageUrl);
            DisplayImage.getInstance().displayResImage(holder.imageView, drawableId);
        }

        String avatar = flatPatternBean.getAvatar();
        // Visibility is set in both branches, so a recycled page never keeps the previous entry's
        // avatar.
        if (!StringUtils.isStringNull(avatar)) {
            holder.ivAvatar.setVisibility(View.VISIBLE);
            DisplayImage.getInstance().dislayImg(holder.ivAvatar, avatar);
        } else {
            holder.ivAvatar.setVisibility(View.GONE);
        }
        String nickname = flatPatternBean.getNickname();
        // With a nickname present, the line reads the bold nickname, a localized upload phrase and
        // the creation time formatted by DateUtils, separated by spaces.
        if (!StringUtils.isStringNull(nickname)) {
            long time = flatPatternBean.getCreatetime();
            String dateLongToStr = DateUtils.dateLongToStr(time);
            SpannableStringBuilder build = SpannableStringUtils.getBuilder(nickname).setBold().
                    append(" " +StringUtils.getString(R.string.Encyclopedia_FishDetails_TUPLOADTO) + " " + dateLongToStr)
                    .create();
            holder.tvName.setText(build);
            holder.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so it carries this call's position. The callback
        // gets the raw pager position, not the wrapped list index.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.callback(position);
                }
            }
        });

        // Having a click listener, even one that does nothing, makes the avatar clickable, so taps
        // on it are handled there instead of reaching the page listener.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return v;
    }

    /**
     * Caches the page's child views so recycled pages skip findViewById.
     */
    private class ViewHolder {
        SimpleDraweeView imageView;
        SimpleDraweeView ivAvatar;
        TextView tvName;

        LinearLayout llbottom;
    }

    /**
     * Receives the tapped page's pager position.
     */
    public interface CallBack{
        void callback(int pos);
    }
}
