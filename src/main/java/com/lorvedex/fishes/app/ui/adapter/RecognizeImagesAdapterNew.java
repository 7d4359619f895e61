/*
 * Displays recognition candidates in a strip where one position is highlighted. setPos stores the
 * selected layout position and rebinds every row. convert then gives the matching row the selected
 * background and every other row the unselected one. Each row shows either a no-fish marker or the
 * confidence as a percentage.
 */
package com.lorvedex.fishes.app.ui.adapter;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class RecognizeImagesAdapterNew extends BaseQuickAdapter<RecognizeFishRecord, BaseViewHolder> {

    /**
     * Layout position of the highlighted row; the first row starts highlighted.
     */
    private int pos = 0;

    public RecognizeImagesAdapterNew(List<RecognizeFishRecord> data) {
        super(R.layout.item_recognize_image_new, data);
    }

    public void setPos(int pos) {
        // An unchanged position returns early and avoids a full rebind.
        if (pos == this.pos)
            return;

        this.pos = pos;

        notifyDataSetChanged();
        Loger.i("RecognizeImagesAdapterNew", "setPos=" + pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognizeFishRecord bean) {

        SimpleDraweeView image = helper.getView(R.id.ivImage);
        CardView ivBackground = helper.getView(R.id.ivBackground);

        Loger.i("RecognizeImagesAdapterNew", "pos=" + pos + " Position=" + helper.getLayoutPosition() + " rate =" + bean.getRate());

        // Every bound row gets one of the two backgrounds, so the highlight moves to the new row
        // after notifyDataSetChanged.
        if (helper.getLayoutPosition() == this.pos) {
            ivBackground.setBackgroundResource(R.drawable.bg_fish_select);
        } else {
            ivBackground.setBackgroundResource(R.drawable.bg_fish_unselect);
        }



        if (bean.getRate() == null) {
            helper.setVisible(R.id.nofish, true);
            helper.setVisible(R.id.num_lay, false);

            // Rows without a rate let the image fill the cell; rows with a rate pad it by 20
            // pixels on each side. Both branches set padding because holders are recycled.
            image.setPadding(0, 0, 0, 0);
        } else {
            helper.setVisible(R.id.nofish, false);
            helper.setVisible(R.id.num_lay, true);

            // The rate is a fraction string, so "0.8734" becomes 87.34 and is shown as 87.3%.
            // String.format uses the default locale, so the decimal separator may be a comma.
            double rate = Double.parseDouble(bean.getRate()) * 100;
            String strRate=String.format("%.1f",rate) ;

            helper.setText(R.id.num, strRate + "%");

            image.setPadding(20, 20, 20, 20);
        }

        DisplayImage.getInstance().displayNetworkImage(image, bean.getImgLocalPath());

    }
}
