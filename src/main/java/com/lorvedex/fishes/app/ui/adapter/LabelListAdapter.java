/*
 * Binds recognition results into tiles that each hold a network image and a name. Each tile's root
 * height is forced to half of the screen width after a 1dp deduction.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class LabelListAdapter extends BaseQuickAdapter<RecogniseFishModel, BaseViewHolder> {
    private static final String TAG = "FishesApp LabelListAdapter";
    private int height = 0;

    public LabelListAdapter(List<RecogniseFishModel> data) {
        super(R.layout.label_show_layout, data);
        // Integer division drops the remainder; for example, if 1dp is 3px on a 1080px screen,
        // (1080 - 3) / 2 = 538px.
        height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 1)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecogniseFishModel item) {
        FrameLayout rootview = helper.getView(R.id.rootView);
        ViewGroup.LayoutParams rootparams = rootview.getLayoutParams();
        // A freshly inflated root may not have layout params yet, so new ones are created. Either
        // way the height is then overwritten and reapplied, so recycled tiles keep the same size.
        if (rootparams == null) {
            rootparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        rootparams.height = height;
        rootview.setLayoutParams(rootparams);
        SimpleDraweeView image = helper.getView(R.id.labelimage);
        Loger.e(TAG, "message=" + item.getImg());
        DisplayImage.getInstance().displayNetworkImage(image, item.getImg());
        TextView name = helper.getView(R.id.labelname);
        name.setText(item.getName());
    }
}
