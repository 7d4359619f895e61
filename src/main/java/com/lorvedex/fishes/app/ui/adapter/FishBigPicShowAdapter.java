/*
 * Loads each image URL into the showpic layout through the shared image loader; the cell size
 * comes from the layout, and convert only loads the image.
 */
package com.lorvedex.fishes.app.ui.adapter;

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
 * 图鉴大图
 *
 * *****/
public class FishBigPicShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String TAG = "FishesApp FishBigPicShowAdapter";
    private int height;

    public FishBigPicShowAdapter(List<String> data) {
        super(R.layout.fish_collected_showpic, data);
        // Two columns after 30dp of spacing; e.g. a 720px screen at density 2 gives (720 - 60) / 2
        // = 330px.
        height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 30)) / 2;
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {

        SimpleDraweeView ivImage = helper.getView(R.id.ivImage);
        // getHeight reports 0 until the view has been laid out, so a freshly created row logs 0.
        Loger.e(TAG,"height : " +ivImage.getHeight());

        DisplayImage.getInstance().displayNetworkImage(ivImage, item);
    }
}
