/*
 * Shows a list of recognition records, loading each record's image URL into a Fresco view from a
 * fixed row layout.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class FishObserveShowAdapter extends BaseQuickAdapter<RecognizeFishRecord, BaseViewHolder> {

    private static final String TAG = "FishesApp FishObserveShowAdapter";

    public FishObserveShowAdapter(List<RecognizeFishRecord> mlist) {
        super(R.layout.fish_collected_showpic, mlist);

    }

    @Override
    protected void convert(BaseViewHolder holder, RecognizeFishRecord model) {
        SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.ivImage);
        // This height is read while the row is being bound, before layout has run for it, so it
        // can log 0 on freshly inflated rows.
        Loger.e(TAG, "height : " + sdv.getHeight());

        DisplayImage.getInstance().displayNetworkImage(sdv, model.getImg());

    }
}
