/*
 * Builds each action tile in code: a vertical LinearLayout wrapping a single padded TextView.
 * convert fills that text from the ShareMoreEnum item. BaseQuickAdapter holds the list passed to
 * the constructor and calls the two overrides to create and bind the tiles.
 */
package com.lorvedex.fishes.app.util.share.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.share.Share;
import com.lorvedex.fishes.app.util.share.ShareMoreEnum;

import java.util.List;

/**
 * The second row of the share popup: the actions on the shared post (report or delete), each a
 * tile with its name. The popup handles the clicks through the adapter's item click listener.
 */
public class ShareMoreAdapter extends BaseQuickAdapter<ShareMoreEnum, BaseViewHolder> {

    public ShareMoreAdapter(List<ShareMoreEnum> data, Share share) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout tile = new LinearLayout(parent.getContext());
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setTextColor(Color.parseColor("#333333"));
        name.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels, rounded to nearest. At density 3.0 this is 36 + 0.5, which
        // truncates to 36 px.
        int padding = (int) (12 * density + 0.5f);
        name.setPadding(padding, padding, padding, padding);
        tile.addView(name);
        return createBaseViewHolder(tile);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMoreEnum item) {
        // Relies on the tile built in onCreateDefViewHolder, whose only child, at index 0, is the
        // TextView. Changing that tile's structure means changing this lookup.
        TextView name = (TextView) ((LinearLayout) helper.itemView).getChildAt(0);
        switch (item) {
            case report:
                name.setText(R.string.public_General_Report);
                break;
            case delete:
                name.setText(R.string.delete);
                break;
            // Any other constant shows its enum name as written, not a string resource.
            default:
                name.setText(item.name());
                break;
        }
    }
}
