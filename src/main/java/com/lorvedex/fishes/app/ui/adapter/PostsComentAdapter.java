/*
 * Renders each post comment row with the author's avatar, nickname, comment text and a formatted
 * creation time. When no avatar is set, a bundled tourist avatar is shown instead. Rows come from
 * the list given to the base quick adapter, which calls convert once for each row it binds.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.PostsComentBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;

import java.util.List;

public class PostsComentAdapter  extends BaseQuickAdapter<PostsComentBean.Row, BaseViewHolder> {


    public PostsComentAdapter(List<PostsComentBean.Row> data) {
        super(R.layout.layout_posts_coment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsComentBean.Row bean) {

        SimpleDraweeView head=helper.getView(R.id.pic);
        // An avatar that StringUtils counts as null falls back to the local drawable, so a
        // recycled view does not keep the previous row's picture.
        if(!StringUtils.isStringNull(bean.getUserInfo().getAvatar())) {
            DisplayImage.getInstance().displayNetworkImage(head, bean.getUserInfo().getAvatar());
        }else{
            DisplayImage.getInstance().displayResImage(head, R.drawable.tourist_avatar);
        }
        Loger.i("IdentifySpeciesAdapter","pic="+ bean.getUserInfo().getAvatar());
        helper.setText(R.id.name,  bean.getUserInfo().getNickname());
        helper.setText(R.id.content,  bean.getContent());
        // The created value is scaled from seconds to milliseconds, so 1700000000 becomes
        // 1700000000000. The long literal keeps the multiplication in long arithmetic, so large
        // values do not overflow int.
        long dateime=1000L*bean.getCreated();
        String data2= UtilityDateTime.getInstance().timestampToDateTime2(dateime);
        helper.setText(R.id.time,data2);


    }
}
