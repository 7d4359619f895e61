/*
 * Binds fish search results into rows showing the fish name, a secondary name line and an icon.
 * The icon URL is built from the Latin name, and rows without one fall back to a bundled default
 * icon. Tapping a row opens the detail screen with the whole Fish object passed as an extra.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.ui.activity.FishDetailAct;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.List;

public class NewSearchAdapter extends BaseQuickAdapter<Fish, BaseViewHolder> {

    List<String> list;
    String tag = "HotWordAdapter";

    int type;
    public NewSearchAdapter(List<Fish> mSearchArr, int type) {
        super(R.layout.catches_fish_list_item, mSearchArr);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Fish fish) {
        helper.setText(R.id.fishNameTv, fish.getFishName());
        // The secondary line is hidden under the English setting and shown otherwise, and its text
        // is still set in both cases.
        if (LanguageUtil.getInstance().isEnSetting()) {
            helper.setVisible(R.id.fishLatinNameTv, false);

        } else {
            helper.setVisible(R.id.fishLatinNameTv, true);

        }
        // Falls back to a string resource when the English name is empty.
        helper.setText(R.id.fishLatinNameTv, TextUtils.isEmpty(fish.getFishEnName()) ? StringUtils.getString(R.string.public_General_SELECTNAME) : fish.getFishEnName());

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.ivFish);

        if (TextUtils.isEmpty(fish.getLatin())) {
            simpleDraweeView.setImageResource(R.drawable.ic_fish_defualt);
        } else {
            // The Latin name is escaped with StringUtils.toHtml and substituted into the icon URL
            // template as the file name.
            DisplayImage.getInstance().displayNetworkImage(simpleDraweeView, String.format("https://images.fishapp.example/fish/icon/%1$s.png", StringUtils.toHtml(fish.getLatin())));
        }

        // The listener is replaced on every bind, so it always captures the current row's fish.
        helper.getView(R.id.rootLin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, FishDetailAct.class);
                // Passing the object as an extra requires Fish to be Serializable or Parcelable.
                intent.putExtra("fish", fish);
                mContext.startActivity(intent);

            }
        });


    }


}
