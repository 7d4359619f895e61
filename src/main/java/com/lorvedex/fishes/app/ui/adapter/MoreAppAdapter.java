/*
 * Binds app entries as rows with an icon, a name and a status label. Taps on the status label are
 * reported through the base adapter's child-click listener.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.AppStatusBean;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Global;

import java.util.List;

public class MoreAppAdapter extends BaseQuickAdapter<AppStatusBean, BaseViewHolder> {
    public MoreAppAdapter( List<AppStatusBean> arr) {
        super(R.layout.layout_app_status, arr);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppStatusBean bean) {
        SimpleDraweeView img=helper.getView(R.id.img);
        TextView name=helper.getView(R.id.name);
        TextView status=helper.getView(R.id.status);
        // Registering the status view as a child click target lets the host handle it through the
        // adapter's child-click listener instead of a per-row listener.
        helper.addOnClickListener(R.id.status);
        // Icon and name are read from the bean's public fields directly.
        DisplayImage.getInstance().displayNetworkImage(img,bean.img);
        name.setText(bean.name);
        if(bean.status){
            status.setText(Global.CONTEXT.getResources().getString(R.string.public_General_Download));
        }else{
            status.setText(Global.CONTEXT.getResources().getString(R.string.public_General_Download));
        }
    }

}
