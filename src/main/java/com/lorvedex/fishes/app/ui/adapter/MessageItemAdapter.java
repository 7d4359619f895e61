/*
 * Binds message rows: the target's cover and title, the sender's name and avatar or a fixed
 * system-notification identity, a formatted time, an unread marker and the message title.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.MessageBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.dateTime.UtilityDateTime;

import java.util.List;

public class MessageItemAdapter extends BaseQuickAdapter<MessageBean.Row, BaseViewHolder> {

    public MessageItemAdapter(List<MessageBean.Row> arr) {
        super(R.layout.layout_message_item, arr);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.Row bean) {
        SimpleDraweeView cover = helper.getView(R.id.cover);
        SimpleDraweeView image = helper.getView(R.id.avatar);
        // Rows without target info leave the cover and title untouched, so those views keep
        // whatever they last showed.
        if (bean.getTargetInfo() != null) {
            DisplayImage.getInstance().displayNetworkImage(cover, bean.getTargetInfo().getCover());
            helper.setText(R.id.title, bean.getTargetInfo().getTitle());
        }
        // Type 3 rows show a bundled icon and a fixed label. Every other type reads the user info,
        // which must then be non-null.
        if (bean.getType() == 3) {
            DisplayImage.getInstance().displayResImage(image, R.drawable.system_notification);
            helper.setText(R.id.name, "系统通知");
        } else {
            String avatarstr = bean.getUserInfo().getAvatar();
            helper.setText(R.id.name, bean.getUserInfo().getNickname());
            // A null or empty avatar falls back to the bundled tourist avatar.
            if (TextUtils.isEmpty(avatarstr)) {
                DisplayImage.getInstance().displayResImage(image, R.drawable.tourist_avatar);
            } else {
                DisplayImage.getInstance().displayNetworkImage(image, avatarstr);
            }
            Loger.i("zheng", "avatarstr=" + avatarstr);
        }
        // The creation time is held in seconds and multiplied by 1000 to get milliseconds; the
        // long literal keeps the product from overflowing an int.
        helper.setText(R.id.date, UtilityDateTime.getInstance().timestampToDateTime2(bean.getCreated()*1000L));
        if (bean.isRead()) {
            helper.setVisible(R.id.unread, false);
        } else {
            helper.setVisible(R.id.unread, true);
        }
        helper.setText(R.id.title_text, bean.getTitle());
    }


}
