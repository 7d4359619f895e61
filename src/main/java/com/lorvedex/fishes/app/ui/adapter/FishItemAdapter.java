/*
 * Shows fish taxa in a two-column grid of fixed-height cells, each with a logo and a taxon name.
 * An admin edit mode, decided once at construction from stored preferences and the cached user
 * profile, puts each item's id on its own line above the name.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.List;

/*****
 *
 * 鱼类
 *
 * *****/
public class FishItemAdapter extends BaseQuickAdapter<FishItemBean.Item, BaseViewHolder> {
    private static final String TAG = "FishesApp  FishItemAdapter";
    private boolean isedit = false;
    private int height;

    public FishItemAdapter(List<FishItemBean.Item> data) {
        super(R.layout.label_show_layout, data);
        // Two columns after 10dp of spacing; e.g. a 1080px screen at density 3 gives (1080 - 30) /
        // 2 = 525px.
        height = (Global.screenWidth-DensityUtils.dip2px(Global.CONTEXT,10))/2;
        // Both the admin-edit preference and an isAdminStories value of 1 are required. The cached
        // profile and its data must be loaded, since the chain is read without checks. Later
        // changes to either do not affect an adapter that already exists.
        if(MyPreferences.getAdminEdit()&&AppCache.getInstance().getMyInformation().getData().getIsAdminStories()==1){
            //管理员模式
            isedit = true;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FishItemBean.Item item) {
        FrameLayout rootView = helper.getView(R.id.rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Creates match-parent-width params when the root has none; the height is forced either
        // way so all cells match.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, height);
        }
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
        SimpleDraweeView labelimage = helper.getView(R.id.labelimage);
        TextView labelname = helper.getView(R.id.labelname);
        Loger.e(TAG, "message=" + item.getLogoUrl());
        DisplayImage.getInstance().displayNetworkImage(labelimage, item.getLogoUrl());
        // In edit mode id 12 and name "Salmo" show as "12\nSalmo"; otherwise only "Salmo".
        labelname.setText((isedit?(item.getId()+"\n"):"")+item.getTaxonName());
    }

}
