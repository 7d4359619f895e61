/*
 * Shows each picture with its rights holder and license as a two-line caption. Once the image
 * loader reports the picture's pixel size, the caption's top padding is set so the text sits near
 * the bottom of the picture as displayed at screen width.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishMorePicBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class FishBigPicAndAuthorShowAdapter extends BaseQuickAdapter<FishMorePicBean.PicItem, BaseViewHolder> {
    private static final String TAG = "FishesApp FishBigPicAndAuthorShowAdapter";


    public FishBigPicAndAuthorShowAdapter(List<FishMorePicBean.PicItem> data) {
        super(R.layout.fish_pic_author_show, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, FishMorePicBean.PicItem item) {

        SimpleDraweeView ivImage = helper.getView(R.id.ivImage);
        final TextView author = helper.getView(R.id.author);
        // Null rights holder or license becomes an empty string, so the caption never reads
        // "null"; the two parts are joined with a line break.
        String author_text =  "";
        if(item.getRightsholder()!=null){
            author_text = item.getRightsholder();
        }
        String author_text_license =  "";
        if(item.getLicense()!=null){
            author_text_license = item.getLicense();
        }

        author.setText(author_text+"\n"+author_text_license);

        DisplayImage.getInstance().displayNetworkImage(ivImage, item.getOriginalUrl(),new DisplayImage.CallBack() {
            @Override
            public void callBack(int width, int height) {

                // Displayed height assumes the image spans the screen width, then 2.5 text lines
                // are subtracted for the caption; e.g. screen 1080, image 800x600 and text size 40
                // give 1080*600/800 - 100 = 710. Multiplying before dividing keeps integer
                // precision, and width must be non-zero.
                int padding_top =Global.screenWidth *height/width-(int)(author.getTextSize()*2 +(author.getTextSize()/2));
                author.setPadding(20,padding_top,0,0);
            }
        });
    }
}
