/*
 * Lists food entries in a featured style whose image frame is sized from the screen width at a
 * 666:490 width-to-height ratio. Each row also shows a drawable image, a user line and a name.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FoodItemData;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class FoodItemTitleAdapter extends BaseQuickAdapter<FoodItemData, BaseViewHolder> {

    private static final String TAG = "FishesApp  FoodItemTitleAdapter";
    private int height = 0;
    private int width = 0;

    public FoodItemTitleAdapter(List<FoodItemData> mlist) {
        super(R.layout.food_item_title_layout, mlist);

        // Width leaves 20dp on each side: on a 1080px screen at density 3 that is 1080 - 120 =
        // 960px.
        width = Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 20 * 2);

        // Integer math with the multiply first: 960 * 490 / 666 = 706px tall.
        height = width * 490 / 666;

        Loger.i("zheng", "height=" + height + ":width=" + width);
    }

    @Override
    protected void convert(BaseViewHolder holder, FoodItemData item) {

        FrameLayout imlayout = (FrameLayout) holder.getView(R.id.imglayout);
        // Both dimensions are written into the frame's existing params on every bind, so recycled
        // rows keep the same size.
        imlayout.getLayoutParams().height = height;
        imlayout.getLayoutParams().width = width;

        TextView mtitle = (TextView) holder.getView(R.id.title);
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            mtitle.setVisibility(View.VISIBLE);
            mtitle.setText(item.getTitle());
            mtitle.setVisibility(View.GONE);
        } else {
            mtitle.setVisibility(View.GONE);
        }
        SimpleDraweeView mimg = (SimpleDraweeView) holder.getView(R.id.foodimg);
        // Integer.parseInt needs the image field to be a numeric drawable id; other strings throw
        // NumberFormatException.
        DisplayImage.getInstance().displayResImage(mimg, Integer.parseInt(item.getImg()));
        TextView musers = (TextView) holder.getView(R.id.fooduser);
        musers.setText(item.getUser());
        TextView mname = (TextView) holder.getView(R.id.foodname);
        mname.setText(item.getName());
    }
}
