/*
 * Shows one recognition record as a square picture with its latin name, sized for a two-column
 * grid.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class ApprasisalItemAdapter extends BaseQuickAdapter<RecognizeFishRecord, BaseViewHolder> {

    int framewidth = 0;

    public ApprasisalItemAdapter(List<RecognizeFishRecord> list) {
        super(R.layout.layout_apprasisal_item_adapter, list);
        framewidth = Global.CONTEXT.getResources().getDisplayMetrics().widthPixels;
        // Side length is the screen width less 40dp, halved; e.g. 1080px at density 3 gives (1080
        // - 120) / 2 = 480.
        framewidth = (framewidth - DensityUtils.dip2px(Global.CONTEXT, 20 + 10 + 10)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognizeFishRecord item) {
        helper.setText(R.id.name, item.getLatin());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.pic);
        // Width and height are both set to that length, so each cell is square whatever the
        // image's shape.
        simpleDraweeView.getLayoutParams().height = framewidth;
        simpleDraweeView.getLayoutParams().width = framewidth;
        DisplayImage.getInstance().displayNetworkImage(simpleDraweeView, item.getImg());
    }
}
