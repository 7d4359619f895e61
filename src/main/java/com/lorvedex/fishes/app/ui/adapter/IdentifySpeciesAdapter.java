/*
 * Binds each species identification of a post into a row. A row holds a picture sized to a third
 * of the usable screen width, the taxon name followed by how many users proposed it, up to three
 * of their nicknames, and a selection marker. The selection mode flag decides whether the marker
 * is shown at all, and the selected position decides which row shows the selected icon. Both are
 * changed from outside through upStatus and setSelectpos, which trigger rebinding. Rows whose user
 * list contains the logged-in user get a distinct name background and colour.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.PostsBean;
import com.lorvedex.fishes.app.bean.PostsDetailBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;

import java.util.Collections;
import java.util.List;

public class IdentifySpeciesAdapter extends BaseQuickAdapter<PostsDetailBean.Identifys, BaseViewHolder> {
    private int picw = 0;

    public IdentifySpeciesAdapter( List<PostsDetailBean.Identifys> list) {
        super(R.layout.layout_identyfi_species, list);
        // Picture width is the screen width minus 40dp of margins, split in three. For example, if
        // 40dp converts to 120px on a 1080px-wide screen, (1080 - 120) / 3 = 320px.
        picw = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, 40)) / 3;
    }

    /**
     * Selection mode flag; when false, every row hides its marker regardless of selectpos.
     */
    private boolean select = false;

    public void upStatus(boolean b) {
        select = b;
        notifyDataSetChanged();
    }

    public boolean getStatus() {
        return select;
    }
    private int selectpos = 0;
    public int getSelectpos() {
        return selectpos;
    }

    /**
     * The old index is notified before it is overwritten, so both the previous and the new row
     * rebind and only one shows the selected icon; the default selection is row 0.
     */
    public void setSelectpos(int selectpos) {
        notifyItemChanged(this.selectpos);
        this.selectpos = selectpos;
        notifyItemChanged(selectpos);
    }

    @Override
    protected void convert(final BaseViewHolder holder, PostsDetailBean.Identifys item) {
        holder.addOnClickListener(R.id.pic);
        holder.addOnClickListener(R.id.name);
        SimpleDraweeView pic = holder.getView(R.id.pic);
        DisplayImage.getInstance().displayNetworkImage(pic, item.getPicUrl(), picw);
        Loger.i("IdentifySpeciesAdapter", "pic=" + item.getPicUrl());
        // Count of users behind this identification, or 0 when the list is absent; a name with two
        // users shows as the name followed by " 2".
        int x = item.getUsers() == null ? 0 : item.getUsers().size();
        TextView name = holder.getView(R.id.name);
        name.setText(item.getTaxonName() + " "+x);
        if (select) {
            holder.setVisible(R.id.select, true);
        } else {
            holder.setVisible(R.id.select, false);
        }
        String user = "";
        // Rows without a user list are bound as if the list were empty, so every view is still set.
        List<PostsBean.UserInfo> users = item.getUsers();
        if (users == null) {
            users = Collections.emptyList();
        }
        if (isMyIdentify(users)) {
            name.setBackgroundResource(R.drawable.my_identify_name_bg);
            name.setTextColor(Color.parseColor("#f26698"));
        } else {
            name.setBackgroundResource(R.drawable.identify_name_bg);
            name.setTextColor(Color.parseColor("#9969d7"));
        }


        // at most three nicknames, then an ellipsis
        for (int i = 0; i < users.size(); i++) {

            // With five users the loop builds "a、b、c、...": the separator is added before the
            // fourth element, and then the ellipsis takes the place of its nickname.
            if (i > 0) {
                user = user + "、";

            }
            if (i >= 3) {
                user = user + "...";
                break;
            }

            user = user + users.get(i).getNickname();


        }

        holder.setText(R.id.user, user);

        // The check compares the layout position, so the selected icon follows the row index
        // rather than the item object.
        if (selectpos == holder.getLayoutPosition()) {
            holder.setImageResource(R.id.select, R.drawable.identify_select);
        } else {
            holder.setImageResource(R.id.select, R.drawable.identify_unselect);
        }

        View line = holder.getView(R.id.line);
        // Only the last row hides its divider, and INVISIBLE keeps the divider's space so every
        // row has the same height.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        Loger.i("IdentifySpeciesAdapter","select="+select);
    }

    /**
     * Returns true only when a user is logged in and one entry has the same user number as the
     * cached one, compared as strings; entries with a null user number are skipped.
     */
    private boolean isMyIdentify(List<PostsBean.UserInfo> users) {
        if (!AppCache.getInstance().isLogin()) {
            return false;
        }
        String userno = AppCache.getInstance().getUserno() + "";
        for (PostsBean.UserInfo u : users) {
            if (u.getUserno() != null && userno.equals(u.getUserno())) {
                return true;
            }
        }
        return false;
    }

}
