/*
 * Shows category items as tiles with a name and a network logo. Every logo is given the same
 * height, computed once from the screen width.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.ClassifyLableItemData;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class ClassifyItemDataAdapter extends BaseQuickAdapter<ClassifyLableItemData.ClassifyLableItemsData, BaseViewHolder> {

    private static final String TAG = "FishesApp  ClassifyItemDataAdapter";
    private int height = 0;

    public ClassifyItemDataAdapter(List<ClassifyLableItemData.ClassifyLableItemsData> data) {
        super(R.layout.classif_data_layout, data);
        // A quarter of the screen width minus 15dp. At 1080px wide and density 3 that is 270 - 45
        // = 225px. Global.screenWidth and Global.CONTEXT must be set before construction.
        height = Global.screenWidth / 4 - DensityUtils.dip2px(Global.CONTEXT, 15);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyLableItemData.ClassifyLableItemsData item) {
        TextView name = helper.getView(R.id.name);
        SimpleDraweeView img = helper.getView(R.id.img);
        ViewGroup.LayoutParams item_params = img.getLayoutParams();
        // Only the height is forced; the width comes from the item layout.
        item_params.height = height;
        name.setText(item.getName());
        DisplayImage.getInstance().displayNetworkImage(img, item.getLogoUrl());
    }
}
