/*
 * Shows each order taxon as a grid cell with its canonical name and a network icon. The icon view
 * is forced square, with a side one quarter of the screen width. That width is computed once per
 * adapter instance and reused for every row.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class OrderTaxonAdapter  extends BaseQuickAdapter<FishItemDescBean.OrderTaxon, BaseViewHolder> {

    public OrderTaxonAdapter(List<FishItemDescBean.OrderTaxon> data) {
        super(R.layout.layout_ordertaxon_item, data);
    }

    int framewidth=0;
    {
        // Runs as part of construction, so a 1080-pixel-wide screen gives 270-pixel cells; integer
        // division drops any remainder.
        DisplayMetrics metrics = Global.CONTEXT.getResources().getDisplayMetrics();
        framewidth= metrics.widthPixels;
        framewidth=  framewidth/4;
    }

    @Override
    protected void convert(BaseViewHolder helper, FishItemDescBean.OrderTaxon bean) {
        helper.setText(R.id.name, bean.getCanonicalName());
        SimpleDraweeView pic = helper.getView(R.id.picview);
        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        // The view's existing params object is edited in place rather than replaced.
        layoutParams.height=framewidth;
        layoutParams.width=framewidth;


        DisplayImage.getInstance().displayNetworkImage(pic, bean.getIconPath());

    }
}
