/*
 * Binds each RecogniseFishModel to a three-column grid cell. The cell height is computed once from
 * the screen width. The species record is looked up in the local fish database by the item's label
 * id, and that record supplies the shown name and image. A count badge appears only when the item
 * groups more than one entry. The resolved name is also written back onto the model, so code that
 * reads the item's name after binding sees the database name.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.RecogniseFishModel;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class CollectedAdapter extends BaseQuickAdapter<RecogniseFishModel, BaseViewHolder> {
    private static final String TAG = "FishesApp CollectedAdapter";
    private int type = 0;
    private int height;

    public CollectedAdapter(List<RecogniseFishModel> data) {
        super(R.layout.item_collected_layout, data);
        // Width left after 40dp of spacing, split into three columns; e.g. a 1080px screen at
        // density 3 gives (1080 - 120) / 3 = 320px.
        height = (Global.screenWidth-DensityUtils.dip2px(Global.CONTEXT,40))/3;
        Loger.e(TAG,"height : " +height);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecogniseFishModel item) {
        // Registers the image as a child click target, so the host's child-click listener receives
        // taps on it rather than only whole-row clicks.
        helper.addOnClickListener(R.id.ivImage);
        FrameLayout rootView = helper.getView(R.id.rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Creates match-parent-width params when the root has none; the height is overwritten
        // either way so every recycled cell gets the same height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, height);
        }
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);

        // The label id must match a stored species, since the returned record's name and image are
        // read below without a check.
        Fish fish = FishRecognizeDBHelper.getInstance().selecFishBySpecies(item.getLabelid());
        SimpleDraweeView ivImage = helper.getView(R.id.ivImage);

        TextView itemNum = helper.getView(R.id.item_num);
        int s = item.getData().size();
        // The badge shows for two or more grouped entries, e.g. "3"; one entry hides it with GONE
        // so the recycled cell keeps no stale number.
        if(s>1){
            itemNum.setText(s+"");
            itemNum.setVisibility(View.VISIBLE);
        } else {
            itemNum.setVisibility(View.GONE);
        }
        TextView tvFishName = helper.getView(R.id.tvFishName);
        tvFishName.setText(fish.getFishName());
        // Stores the database name on the model as a side effect of binding.
        item.setName(fish.getFishName());
        DisplayImage.getInstance().displayNetworkImage(ivImage, fish.getImg());
    }
}
