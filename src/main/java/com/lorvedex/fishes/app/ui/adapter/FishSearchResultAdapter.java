/*
 * Renders search results as rows with an icon, the taxon name and the item's common names joined
 * by "、". Each row can also show a sure button whose taps go to the base adapter's child-click
 * listener. When a highlight text is set through setRedText, every case-insensitive match of it in
 * the joined names is coloured with the search colour.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishesSearchModel;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;

public class FishSearchResultAdapter extends BaseQuickAdapter<FishesSearchModel.ResultItem, BaseViewHolder> {

    private static final String TAG = "FishesApp  FishSearchResultAdapter";

    /**
     * Text to highlight in the names; null or empty turns highlighting off.
     */
    private String redtext;

    /**
     * Decides whether rows show the sure button. It is read on every bind, so a change only
     * appears once rows rebind.
     */
    private boolean hasSure = false;

    public boolean isHasSure() {
        return hasSure;
    }

    public void setHasSure(boolean hasSure) {
        this.hasSure = hasSure;
    }

    public void setRedText(String text) {
        redtext = text;
    }

    public FishSearchResultAdapter(List<FishesSearchModel.ResultItem> mlist) {
        super(R.layout.fishe_search_show_layout, mlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, FishesSearchModel.ResultItem data) {

        if (hasSure) {
            holder.setVisible(R.id.sure, true);
        } else {
            holder.setVisible(R.id.sure, false);
        }

        holder.addOnClickListener(R.id.sure);

        SimpleDraweeView mlogo = (SimpleDraweeView) holder.getView(R.id.labelimage);
        Loger.e(TAG, "message=" + data.getIconUrl());
        DisplayImage.getInstance().displayNetworkImage(mlogo, data.getIconUrl());
        TextView mname = (TextView) holder.getView(R.id.labelname);
        TextView mlatin = (TextView) holder.getView(R.id.latin);
        String nm = "";
        // An empty name list leaves nm empty, so the highlighting below finds nothing.
        for (String shortname : data.getCommonNames()) {
            if (nm.length() > 0) {
                nm += "、";
            }
            nm += shortname;
        }
        // The SPANNABLE buffer type makes getText() return a Spannable, which the highlight loop
        // casts and adds spans to. Each bind replaces the text, so spans from a reused row do not
        // carry over.
        mlatin.setText(data.getTaxonName(), TextView.BufferType.SPANNABLE);
        mname.setText(nm, TextView.BufferType.SPANNABLE);

        if (redtext != null && redtext.length() > 0) {
            //添加红色文本
            String tmp = nm.toLowerCase();
            int indexs = tmp.indexOf(redtext.toLowerCase());
            // Searches the lowercased names and resumes after each match, so matches never
            // overlap. For example, names "Carp、Crucian carp" with text "carp" get spans at [0,4)
            // and [13,17).
            while (indexs != -1) {
                ((Spannable) mname.getText()).setSpan(new ForegroundColorSpan(ContextCompat.getColor(Global.CONTEXT, R.color
                        .search_blue)), indexs, indexs + redtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                indexs = tmp.indexOf(redtext.toLowerCase(), indexs + redtext.length());
            }
        }
    }
}
