/*
 * Loads each detail image entry's original-size URL into the shared showpic layout, which decides
 * the cell size.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

/****
 * FishesApp
 *
 * 图鉴详情图片
 *
 * *****/
public class FishDetailsShowAdapter extends BaseQuickAdapter<FishItemDescBean.DetailsImageUrl, BaseViewHolder> {
    private static final String TAG = "FishesApp FishDetailsShowAdapter";
    /**
     * Computed when the adapter is created, so Global.screenWidth and Global.CONTEXT must already
     * be set; e.g. 720px at density 2 gives (720 - 60) / 2 = 330px.
     */
    private int height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 30)) / 2;

    public FishDetailsShowAdapter(List<FishItemDescBean.DetailsImageUrl> data) {
        super(R.layout.fish_collected_showpic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishItemDescBean.DetailsImageUrl item) {
        SimpleDraweeView ivImage = helper.getView(R.id.ivImage);
        // Logs 0 for a row whose view has not yet been laid out.
        Loger.e(TAG, "height : " + ivImage.getHeight());
        DisplayImage.getInstance().displayNetworkImage(ivImage, item.getOriginalUrl());
    }
}
