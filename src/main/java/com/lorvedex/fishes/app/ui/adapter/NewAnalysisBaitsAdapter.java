/*
 * Binds bait analysis entries. Each row shows a count, a name passed through Utility.getInfoName,
 * and a logo requested from the network at the pixel sizes of the 70dp and 50dp dimensions.
 * Optional series and brand labels are hidden when empty. The logo view is registered as a child
 * click target for the host.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishAnalysisModel;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.Utility;

import java.util.List;

public class NewAnalysisBaitsAdapter extends BaseQuickAdapter<FishAnalysisModel.DataBean.FishBaitsBean, BaseViewHolder> {


    List<FishAnalysisModel.DataBean.FishBaitsBean> mDataBeans;

    public NewAnalysisBaitsAdapter(List<FishAnalysisModel.DataBean.FishBaitsBean> dataBeans) {
        super(R.layout.list_item_analysis_baits, dataBeans);
        mDataBeans = dataBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, FishAnalysisModel.DataBean.FishBaitsBean item) {

        helper.addOnClickListener(R.id.ivHeader);
        // The count is turned into text by concatenation because setText with an int would be read
        // as a string resource id.
        helper.setText(R.id.tvCount,  item.getCount() + "");
        SimpleDraweeView ivBait = helper.getView(R.id.ivHeader);
        helper.setText(R.id.tvName, Utility.getInfoName(item.getName()));
        // A missing logo shows the placeholder drawable, so a recycled row never keeps the
        // previous bait's image.
        if (!StringUtils.isStringNull(item.getLogo())) {
            int bg_w = ivBait.getContext().getResources().getDimensionPixelSize(R.dimen.dp_70);
            int bg_h = ivBait.getContext().getResources().getDimensionPixelSize(R.dimen.dp_50);
            // getImageWH rewrites the logo URL for the given pixel width and height before
            // loading.
            String url = DisPlayImageOption.getInstance().getImageWH(item.getLogo(), bg_w, bg_h, true);
            DisplayImage.getInstance().displayImageFromNet(ivBait, url);
        } else {
            DisplayImage.getInstance().displayResImage(ivBait, R.drawable.place_holder);
        }
        // Each optional label is set and shown, or hidden, on every bind, so a recycled row cannot
        // keep a label from an earlier item.
        if (!StringUtils.isStringNull(item.getSeriesName())) {
            helper.setText(R.id.tvcontent, item.getSeriesName());
            helper.setVisible(R.id.tvcontent, true);
        } else {
            helper.setVisible(R.id.tvcontent, false);
        }
        if (!StringUtils.isStringNull(item.getBrandName())) {
            helper.setText(R.id.tvClass, item.getBrandName());
            helper.setVisible(R.id.tvClass, true);
        } else {
            helper.setVisible(R.id.tvClass, false);
        }

    }


}
