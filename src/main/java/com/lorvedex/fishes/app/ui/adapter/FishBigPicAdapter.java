/*
 * Shows image URLs in a two-column grid of fixed-height cells, each with a delete icon whose
 * visibility follows the adapter's type: 0 hides it and any other value shows it. Callers switch
 * modes with setType and must refresh the adapter for rows already on screen to redraw.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

/****
 * FishesApp
 *
 * 鱼盒收集页面适配器
 *
 * *****/
public class FishBigPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String TAG = "FishesApp CollectedAdapter";
    private int type = 0;
    private int height;

    public FishBigPicAdapter(List<String> data) {
        super(R.layout.fish_collected_bigpic, data);
        // Two columns after 30dp of spacing; e.g. a 1080px screen at density 3 gives (1080 - 90) /
        // 2 = 495px.
        height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 30)) / 2;
        Loger.e(TAG, "height : " + height);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView rootView = helper.getView(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Creates match-parent-width params when the image view has none; the height is then
        // forced either way so recycled cells stay uniform.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, height);
        }
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);

        SimpleDraweeView ivImage = helper.getView(R.id.ivImage);
        DisplayImage.getInstance().displayNetworkImage(ivImage, item);
        ImageView delimg = helper.getView(R.id.delimg);
        // Set in both branches on every bind, because a recycled cell may carry the icon state of
        // another mode.
        if(type==0){
            delimg.setVisibility(View.GONE);
        } else {
            delimg.setVisibility(View.VISIBLE);
        }
        Loger.i(TAG,"item="+item);
    }
}
