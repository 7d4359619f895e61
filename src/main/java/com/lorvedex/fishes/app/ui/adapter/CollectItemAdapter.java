/*
 * Shows saved recognition results as square tiles, three per row. Each item's label id is looked
 * up in the fish database to get the name and image that are displayed.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class CollectItemAdapter extends BaseQuickAdapter<RecogniseFishModel, BaseViewHolder> {
    private static final String TAG = "CollectItemAdapter";

    /**
     * Runs as a field initializer, so Global values must be ready before construction. At 1080px
     * wide and density 3: (1080 - 120) / 3 = 320px per side.
     */
    private int width = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 40)) / 3;

    public CollectItemAdapter(List<RecogniseFishModel> data) {
        super(R.layout.layout_collect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecogniseFishModel item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.pic);
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        // One database lookup per bind. The result is used without a null check, so every labelid
        // must match a stored species.
        Fish fish = FishRecognizeDBHelper.getInstance().selecFishBySpecies(item.getLabelid());
        helper.setText(R.id.name, fish.getFishName());
        DisplayImage.getInstance().displayNetworkImage(simpleDraweeView, fish.getImg());
    }
}
