/*
 * Binds one row per string in the list and shows the bundled logo image in every row; the strings
 * themselves are never read, so only the list's size matters.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;

import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NearbyAdapter(List<String> list) {
        super(R.layout.item_nearby, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView imageview = helper.getView(R.id.ivImage);
        DisplayImage.getInstance().displayResImage(imageview, R.drawable.login_logo);
    }
}
