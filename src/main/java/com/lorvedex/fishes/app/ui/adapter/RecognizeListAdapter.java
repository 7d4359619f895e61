/*
 * Lists past recognition records with a thumbnail, fish name, Latin name and time. The image comes
 * from the saved local file if it still exists. Failing that, it uses the record's network URL
 * sized to the screen width, and finally a bundled placeholder. The fish name is looked up in the
 * recognition database by Latin name each time a row is bound.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;

import java.io.File;
import java.util.List;

public class RecognizeListAdapter extends BaseQuickAdapter<RecognizeFishRecord, BaseViewHolder> {

    public RecognizeListAdapter(List<RecognizeFishRecord> data) {
        super(R.layout.item_recognize_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognizeFishRecord bean) {

        SimpleDraweeView image=helper.getView(R.id.ivImage);
        //显示图片
        String imgLocalPath=bean.getImgLocalPath();
        // A path that StringUtils counts as null and a path whose file no longer exists both fall
        // through to showNetImage.
        if(!StringUtils.isStringNull(imgLocalPath)){
            File file=new File(imgLocalPath);
            if(file.exists()){
                DisplayImage.getInstance().displayLocFileImage(image, imgLocalPath);
            }else{
                showNetImage(bean, image);
            }
        }else{
            showNetImage(bean, image);
        }


        // This database query runs during every bind, once per row.
        Fish fish= FishRecognizeDBHelper.getInstance().queryFishByLatin(bean.getLatin());
        ((TextView) helper.getView(R.id.tvFishName)).setText(fish.getFishName());
        ((TextView) helper.getView(R.id.tvFishLatin)).setText(bean.getLatin());
        ((TextView) helper.getView(R.id.tvTime)).setText(UtilityDateTime.formatDatetoString0(bean.getCreatetime().longValue()));
    }

    /**
     * Loads the record's network image when it has a URL; otherwise it shows the no-picture
     * drawable.
     */
    private void showNetImage(RecognizeFishRecord bean, SimpleDraweeView image) {
        String netImage=bean.getImg();
        if(!StringUtils.isStringNull(netImage)) {
            // Passes the screen width and 0 as the two size arguments and loads whatever URL
            // string comes back.
            String newstr = DisPlayImageOption.getInstance().getImageWH(netImage, Global.screenWidth, 0);
            DisplayImage.getInstance().displayImageFromNet(image, newstr);
        }else{
            DisplayImage.getInstance().displayResImage(image, R.drawable.picture_no);
        }
    }
}
