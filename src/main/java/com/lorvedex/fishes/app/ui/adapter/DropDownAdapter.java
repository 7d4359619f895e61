/*
 * Base for expandable drop-down lists that remembers one checked position and leaves filling each
 * row's views to subclasses through fillValue and the shared ViewHolder.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DropDownAdapter extends BaseExpandableListAdapter {

    /**
     * -1 means nothing is checked; setCheckItem redraws every row so both the old and new
     * selection update.
     */
    private int checkItemPosition = -1;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        this.notifyDataSetChanged();
    }

    public int getCheckItemPosition() {
        return checkItemPosition;
    }

    public abstract void fillValue(int groupPosition, int childPosition,
                                   ViewHolder mHolder);

    public class ViewHolder {
        TextView mText;
        ImageView twoImageView;
        ImageView mImageView;
        TextView tvHeader;
    }
}
