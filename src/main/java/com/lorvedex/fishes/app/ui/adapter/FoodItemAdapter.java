/*
 * Lists food entries whose image frame height follows the screen width at a fixed 686:826
 * width-to-height ratio. Each row has an optional title, a drawable image, a user line and a name.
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

public class FoodItemAdapter extends BaseQuickAdapter<FoodItemData, BaseViewHolder> {

    private static final String TAG = "FishesApp  FoodItemAdapter";

    private int height=0;

    public FoodItemAdapter(List<FoodItemData> mlist) {
        super(R.layout.food_item_layout,mlist);

        // Width is the screen width minus 20dp; on a 1080px screen at density 3 that is 1020px.
        int width= Global.screenWidth-DensityUtils.dip2px(Global.CONTEXT,20);

        // Multiplying before dividing keeps integer precision: 1020 * 826 / 686 = 1228px.
        height=width*826/686;

        Loger.i("zheng","height="+height+":width="+width);
    }

    @Override
    protected void convert(BaseViewHolder holder, FoodItemData item) {

        FrameLayout imlayout=(FrameLayout)holder.getView(R.id.imglayout);
        imlayout.getLayoutParams().height = height;

        TextView mtitle=(TextView)holder.getView(R.id.title);
        // A null or empty title hides the title view, so a recycled row never shows an old title.
        if (item.getTitle()!=null&&item.getTitle().length()>0){
            mtitle.setVisibility(View.VISIBLE);
            mtitle.setText(item.getTitle());
        }else {
            mtitle.setVisibility(View.GONE);
        }
        SimpleDraweeView mimg = (SimpleDraweeView)holder.getView(R.id.foodimg);
        // The image field must hold a numeric drawable resource id; any non-numeric string makes
        // parseInt throw NumberFormatException.
        DisplayImage.getInstance().displayResImage(mimg, Integer.parseInt(item.getImg()));
        TextView musers=(TextView)holder.getView(R.id.fooduser);
        musers.setText(item.getUser());

        TextView mname=(TextView)holder.getView(R.id.foodname);
        mname.setText(item.getName());
    }
}
