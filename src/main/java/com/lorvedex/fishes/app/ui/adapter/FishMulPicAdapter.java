/*
 * Binds picture items into a grid whose cell heights come from the screen width: the width minus
 * the gaps between columns, divided by the column count. A type value set by the caller picks the
 * mode. Type 1 shows each picture's common name. Types 3 and above hide the name and show an admin
 * panel with the photo id and the show, train and delete markers, and type 4 also shows a
 * selection check. Taps on the admin markers reach the base adapter's child-click listener.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishMorePicBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class FishMulPicAdapter extends BaseQuickAdapter<FishMorePicBean.PicItem, BaseViewHolder> {
    private static final String TAG = "FishesApp FishItemAdapter";

    public static final int LABEL_CONTAINPIC = 1;

    public static final int ADMIN_NO_EDIT = 3;
    public static final int ADMIN_EDIT = 4;//可以编辑

    private int type = 0;
    /**
     * Column count used only for the height calculation, so changing it has to go through
     * setLineNum for the height to follow.
     */
    private int linenum = 2;
    private int height = 0;

    public FishMulPicAdapter(List<FishMorePicBean.PicItem> mlist) {
        super(R.layout.label_show_edit_layout, mlist);
        // With two columns there is one 2dp gap; at density 3 on a 1080px screen that gives (1080
        // - 6) / 2 = 537px per cell.
        height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, (linenum - 1) * 2)) / linenum;
    }

    /**
     * Recomputes the cell height for the new column count. Rows that are already bound keep their
     * old height until they are bound again. With 3 columns at density 3 the height is (1080 - 12)
     * / 3 = 356px.
     */
    public void setLineNum(int num) {
        this.linenum = num;
        height = (Global.screenWidth - DensityUtils.dip2px(Global.CONTEXT, (linenum - 1) * 2)) / linenum;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, FishMorePicBean.PicItem item) {

        FrameLayout mrootview = (FrameLayout) holder.getView(R.id.rootView);
        ViewGroup.LayoutParams layoutParams = mrootview.getLayoutParams();
        // Falls back to new params when the root has none, so the fixed cell height can still be
        // applied.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        mrootview.setLayoutParams(layoutParams);

        SimpleDraweeView mimageview = (SimpleDraweeView) holder.getView(R.id.labelimage);
        DisplayImage.getInstance().displayNetworkImage(mimageview, item.getOriginalUrl());

        TextView mname = (TextView) holder.getView(R.id.labelname);
        // Type 1 shows the name and every other type hides it. Only types 3 and above add the
        // admin controls, so the default 0 and type 2 show the picture alone.
        if (type == LABEL_CONTAINPIC) {
            mname.setVisibility(View.VISIBLE);
            mname.setText(item.getCommonName());

        } else {
            mname.setVisibility(View.GONE);

            if (type >= ADMIN_NO_EDIT) {
                //管理图片
                initadmin(holder, item);
            }
        }

    }

    /**
     * Maps a string flag to a marker colour: null gives gray, exactly "false" gives black, and any
     * other value, "true" included, gives green.
     */
    private void setbackground(TextView view, String isbl) {
        if (isbl == null) {
            view.setBackgroundResource(R.drawable.bg_circle_gray);
        } else if (isbl.equals("false")) {
            view.setBackgroundResource(R.drawable.bg_circle_black);
        } else {
            view.setBackgroundResource(R.drawable.bg_circle_green);
        }
    }


    private void initadmin(BaseViewHolder holder, FishMorePicBean.PicItem item) {
        //id
        TextView mid = (TextView) holder.getView(R.id.labelid);
        mid.setVisibility(View.VISIBLE);
        // Appending "" passes the id to setText as text, so it is not looked up as a string
        // resource id.
        mid.setText(item.getPhotoId() + "");

        //是否在用展示图的按钮
        LinearLayout mlayoutAdmin = (LinearLayout) holder.getView(R.id.admin);
        mlayoutAdmin.setVisibility(View.VISIBLE);

        //是否展示
        TextView mshow = (TextView) holder.getView(R.id.ishow);
        // Registering the child id makes the base adapter deliver taps on this marker to its
        // item-child click listener; the train and delete markers below are registered the same
        // way.
        holder.addOnClickListener(R.id.ishow);
        setbackground(mshow, item.getIsShow());

        //是否训练
        TextView mistrain = (TextView) holder.getView(R.id.istrain);
        holder.addOnClickListener(R.id.istrain);
        setbackground(mistrain, item.getIsTrain());

        //是否删除
        TextView mdel = (TextView) holder.getView(R.id.isdel);
        holder.addOnClickListener(R.id.isdel);
        // Only the exact lowercase string "true" shows the delete marker; null or any other value
        // hides it.
        if (item.getIsDeleted() != null && item.getIsDeleted().equals("true")) {

            mdel.setVisibility(View.VISIBLE);
        } else {
            mdel.setVisibility(View.GONE);
        }

        ImageView mcheck = (ImageView) holder.getView(R.id.ischeck);
        // The selection check appears only in edit mode (type 4); type 3 shows the admin panel
        // without it.
        if (type == ADMIN_EDIT) {
            mcheck.setVisibility(View.VISIBLE);
            if (item.isIscheck()) {

                mcheck.setImageResource(R.drawable.public_select_selected);
            } else {
                mcheck.setImageResource(R.drawable.public_select_unselected);
            }

        } else {
            mcheck.setVisibility(View.GONE);
        }
    }
}
