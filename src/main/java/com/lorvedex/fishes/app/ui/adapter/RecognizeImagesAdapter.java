/*
 * Shows recognition records as image cells. A record with no local image path shows only a text
 * placeholder. Otherwise the cell shows its image and a tap hint and hides the text.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;

import java.util.List;

public class RecognizeImagesAdapter extends BaseQuickAdapter<RecognizeFishRecord, BaseViewHolder> {

    public RecognizeImagesAdapter(List<RecognizeFishRecord> data) {
        super(R.layout.item_recognize_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognizeFishRecord bean) {

        SimpleDraweeView image=helper.getView(R.id.ivImage);
        TextView text=helper.getView(R.id.text);
        TextView clicktext=helper.getView(R.id.clicktext);

        // Only null counts as missing here; an empty string still takes the image branch. Each
        // branch sets all three views because holders are recycled.
        if(bean.getImgLocalPath()==null){
            image.setVisibility(View.GONE);
            clicktext.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        }else{
            image.setVisibility(View.VISIBLE);
            clicktext.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            // The local path string is handed to the network image loader as it is.
            DisplayImage.getInstance().displayNetworkImage(image, bean.getImgLocalPath());
        }



    }
}
