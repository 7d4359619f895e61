/*
 * Lists feedback type strings, one per row, and marks with a check mark the row whose position
 * equals the selection given at construction. Rows are recycled through a ViewHolder kept in the
 * view tag. The check mark is set or cleared on every bind, so a recycled row never keeps a stale
 * mark.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeAdapter extends BaseAdapter {
    private String tag = getClass().getName();
    private Context context;
    private LayoutInflater inflater;
    private List<String> sourceList = new ArrayList<String>();
    /**
     * Fixed for the adapter's lifetime; a value outside 0 to count-1, such as -1, leaves every row
     * unchecked.
     */
    private int selectedPos ;


    public FeedbackTypeAdapter(Context context,List<String> list,int defaultPos) {
        inflater = LayoutInflater.from(context);
        // Keeps the caller's list itself in place of the empty default, so later changes to it
        // appear after notifyDataSetChanged.
        this.sourceList=list;
        this.selectedPos=defaultPos;
    }

    @Override
    public int getCount() {
        return sourceList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return sourceList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ViewHolder holder;
        if (arg1 == null) {
            holder = new ViewHolder();
            arg1 = inflater.inflate(R.layout.public_setting_third_item, null);
            holder.tvName = (TextView) arg1
                    .findViewById(R.id.tvName);

            holder.ivCheckMark = (ImageView) arg1
                    .findViewById(R.id.ivCheckMark);
            holder.layThird = (RelativeLayout) arg1.findViewById(R.id.layThird);

            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }
        holder.tvName.setText(sourceList.get(arg0));
        // With a default position of 2, only the third row shows the mark, and GONE removes the
        // mark's space on the others.
        if(isSelected(arg0)){
            holder.ivCheckMark.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheckMark.setVisibility(View.GONE);
        }

        return arg1;
    }

    public boolean isSelected(int position) {
        return position==selectedPos;
    }

    public class ViewHolder {
        private TextView tvName;
        private ImageView ivCheckMark;
        private RelativeLayout layThird;
    }
}
