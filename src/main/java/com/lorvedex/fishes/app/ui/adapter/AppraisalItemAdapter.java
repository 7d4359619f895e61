/*
 * Draws one post card for a two-column feed. The card shows a cover scaled to the column width,
 * the author's name and avatar, and up to three identification tags in a FlexboxLayout. When there
 * are no tags it shows the post title instead.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.PostsBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.library.imagesfresco.FrescoUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.List;

public class AppraisalItemAdapter extends BaseQuickAdapter<PostsBean.Row, BaseViewHolder> {

    private int width = 0;

    public AppraisalItemAdapter(List<PostsBean.Row> list) {
        super(R.layout.layout_appraisal_item, list);
        // Column width is the screen width less 30dp, halved; e.g. 1080px at density 3 gives (1080
        // - 90) / 2 = 495.
        width = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsBean.Row item) {

        SimpleDraweeView imageSdv = (SimpleDraweeView) helper.getView(R.id.bigpic);
        SimpleDraweeView avatarsdv = (SimpleDraweeView) helper.getView(R.id.avatar);
        int[] wh = FrescoUtil.getWh(item.getCover());
        if (null == wh) {
            // When no size is known for the cover, only the width is handed to
            // displayNetworkImage.
            DisplayImage.getInstance().displayNetworkImage(imageSdv, item.getCover(), width);
        } else {
            imageSdv.getLayoutParams().width = width;
            // Height keeps the cover's aspect ratio; e.g. wh {800, 600} with width 495 gives 600 *
            // 495 / 800 = 371 after integer division. Multiplying first keeps precision, and a
            // zero width in wh would throw.
            imageSdv.getLayoutParams().height = (wh[1] * width) / wh[0];
            DisplayImage.getInstance().displayNetworkImage(imageSdv, item.getCover());
        }

        helper.setText(R.id.username, item.getUserInfo().getNickname());

        if (StringUtils.isStringNull(item.getUserInfo().getAvatar())) {
            DisplayImage.getInstance().displayResImage(avatarsdv, R.drawable.tourist_avatar);
        } else {
            DisplayImage.getInstance().displayNetworkImage(avatarsdv, item.getUserInfo().getAvatar());
        }

        FlexboxLayout view = (FlexboxLayout) helper.getView(R.id.sp);
        // Holders are reused, so the previous post's tags are cleared before new ones are added.
        view.removeAllViews();
        int identifysPageSize = 0;
        if (item.getIdentifys() == null) {
            identifysPageSize = 0;
        } else {
            identifysPageSize = item.getIdentifys().size();
        }
        if (identifysPageSize != 0) {
            if (identifysPageSize > 3) {
                // At most three tags are shown; e.g. five identifications show only the first
                // three.
                identifysPageSize = 3;
            }
            for (int i = 0; i < identifysPageSize; i++) {
                PostsBean.Identifys identifys = (PostsBean.Identifys) item.getIdentifys().get(i);
                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.layout_identify_name, null, false);
                textView.setText("" + identifys.getTaxonName() + " " + identifys.getNum());
                // Identifications flagged by isIdentify get the pink style, and the others get the
                // purple one.
                if (identifys.isIdentify()) {
                    textView.setBackgroundResource(R.drawable.my_identify_name_bg);
                    textView.setTextColor(Color.parseColor("#f26698"));
                } else {
                    textView.setBackgroundResource(R.drawable.identify_name_bg);
                    textView.setTextColor(Color.parseColor("#9969d7"));
                }
                view.addView(textView);
                // Inflated without a parent, the tag has no layout params until addView supplies
                // them, so the margins are set after adding.
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.leftMargin = Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_10);
                layoutParams.topMargin = Global.CONTEXT.getResources().getDimensionPixelSize(R.dimen.dp_10);
            }
        } else {
            // With no identifications, the zero layout is attached to the flexbox and its name
            // view shows the post title.
            mLayoutInflater.inflate(R.layout.layout_identify_name_zero, view, true);
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(item.getTitle());
        }
    }
}
