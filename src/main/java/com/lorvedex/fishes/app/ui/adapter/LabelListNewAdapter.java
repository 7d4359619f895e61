/*
 * Binds a multi-type list in which each LabelListData item picks one of four layouts by its item
 * type. Today, menu and periphery items show one network image at full content width, and ask
 * items show four images at half that height. The constants must match what the data objects
 * return from getItemType, because the base adapter inflates the layout registered for that type
 * in the constructor.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.LabelListData;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class LabelListNewAdapter extends BaseMultiItemQuickAdapter<LabelListData, BaseViewHolder> {
    private static final String TAG = "FishesApp LabelListNewAdapter";
    /**
     * View type codes, each registered with its own layout in the constructor; an item reporting
     * any other type has neither a layout nor a binding branch here.
     */
    public static final int ITEM_TADAY = 0;
    public static final int ITEM_MENU = 1;
    public static final int ITEM_ASK = 2;
    public static final int ITEM_PERIPHERY = 3;

    private int height = 0;

    public LabelListNewAdapter(List<LabelListData> data) {
        super(data);
        addItemType(ITEM_TADAY, R.layout.ask_fish_item_today_layout);
        addItemType(ITEM_MENU, R.layout.ask_fish_item_menu_layout);
        addItemType(ITEM_ASK, R.layout.ask_fish_item_ask_layout);
        addItemType(ITEM_PERIPHERY, R.layout.ask_fish_item_periphery_layout);
        // Image height equals the content width, which is the screen width minus 40dp; for
        // example, 1080 - 120 = 960px if 40dp is 120px.
        height = Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 40);
    }


    @Override
    protected void convert(BaseViewHolder helper, LabelListData item) {
        switch (item.getItemType()) {
            case ITEM_TADAY:
                SimpleDraweeView fishimage = helper.getView(R.id.fishimage);
                ViewGroup.LayoutParams fishimageparams = fishimage.getLayoutParams();
                // Only the params object is changed, so the new height takes effect on the view's
                // next layout pass; the same holds in every branch below.
                fishimageparams.height = height;
                // Needs at least one image URL, otherwise get(0) throws.
                DisplayImage.getInstance().displayNetworkImage(fishimage, item.getImgs().get(0));
                break;
            case ITEM_MENU:
                SimpleDraweeView fishimage1 = helper.getView(R.id.fishimage);
                ViewGroup.LayoutParams fishimageparams1 = fishimage1.getLayoutParams();
                fishimageparams1.height = height;
                DisplayImage.getInstance().displayNetworkImage(fishimage1, item.getImgs().get(0));
                break;
            case ITEM_ASK:
                // This branch reads indexes 0 to 3, so an ask item needs at least four image URLs
                // or binding throws IndexOutOfBoundsException.
                SimpleDraweeView fishimage_one = helper.getView(R.id.fishimage_one);
                ViewGroup.LayoutParams fishimageparams_one = fishimage_one.getLayoutParams();
                // Each of the four tiles gets half the single-image height; for example, 960 / 2 =
                // 480px.
                fishimageparams_one.height = height / 2;
                DisplayImage.getInstance().displayNetworkImage(fishimage_one, item.getImgs().get(0));

                SimpleDraweeView fishimage_two = helper.getView(R.id.fishimage_two);
                ViewGroup.LayoutParams fishimageparams_two = fishimage_two.getLayoutParams();
                fishimageparams_two.height = height / 2;
                DisplayImage.getInstance().displayNetworkImage(fishimage_two, item.getImgs().get(1));

                SimpleDraweeView fishimage_three = helper.getView(R.id.fishimage_three);
                ViewGroup.LayoutParams fishimageparams_three = fishimage_three.getLayoutParams();
                fishimageparams_three.height = height / 2;
                DisplayImage.getInstance().displayNetworkImage(fishimage_three, item.getImgs().get(2));

                SimpleDraweeView fishimage_four = helper.getView(R.id.fishimage_four);
                ViewGroup.LayoutParams fishimageparams_four = fishimage_four.getLayoutParams();
                fishimageparams_four.height = height / 2;
                DisplayImage.getInstance().displayNetworkImage(fishimage_four, item.getImgs().get(3));

                break;
            case ITEM_PERIPHERY:
                SimpleDraweeView fishimage3 = helper.getView(R.id.fishimage);
                ViewGroup.LayoutParams fishimageparams3 = fishimage3.getLayoutParams();
                fishimageparams3.height = height;
                DisplayImage.getInstance().displayNetworkImage(fishimage3, item.getImgs().get(0));
                break;
        }

    }
}
