/*
 * Builds each platform tile in code rather than from a layout: a vertical LinearLayout with a
 * circular coloured icon above a label. Tiles are bound by position to ShareUtil.PLATFORMS and to
 * the NAMES and COLORS arrays at the same index. The row's length comes from PLATFORMS alone, so
 * the three arrays must stay in the same order. A tap goes to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.lorvedex.fishes.app.util.share.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.share.Share;
import com.lorvedex.fishes.app.util.share.ShareUtil;

/**
 * The row of share platforms in the share popups (ShareUtil.PLATFORMS, in order): each tile
 * shows the platform's mark and name, and a tap reports the platform's name and position.
 * Every platform takes every kind of share, so the share itself changes nothing in the row.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    /**
     * Label string ids, matched by index to ShareUtil.PLATFORMS. There are eight entries, so
     * PLATFORMS may hold at most eight names, or binding a later position throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] NAMES = {R.string.ThirdParty_WeChat, R.string.ThirdParty_WeChatCircle,
            R.string.ThirdParty_QQFriend, R.string.ThirdParty_QQZone, R.string.ThirdParty_Weibo,
            R.string.ThirdParty_Facebook, R.string.ThirdParty_Instagram, R.string.ThirdParty_Line};
    /**
     * Circle fill colours as ARGB ints, one per platform, in the same order as NAMES.
     */
    private static final int[] COLORS = {0xFF07C160, 0xFF07C160, 0xFF12B7F5, 0xFFFECE00, 0xFFE6162D,
            0xFF1877F2, 0xFFC13584, 0xFF00B900};

    private final Context context;
    /**
     * Read when a tile is tapped, not when it is bound, so a listener set after binding still gets
     * the clicks; while it is null, taps are ignored.
     */
    private ItemClickListener onItemClickListener;

    public ShareAdapter(Context context, Share share) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Converts dp to pixels, rounding to nearest: adding 0.5 before the int cast truncates. For 10
     * dp at density 2.75, that is 27.5 + 0.5 = 28.0, so 28 px.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 10 dp of padding on every side of the 50 dp icon box leaves a 30 dp area, where
        // CENTER_INSIDE centres the mark without enlarging it.
        int padding = dp(10);
        icon.setPadding(padding, padding, padding, padding);
        tile.addView(icon, new LinearLayout.LayoutParams(dp(50), dp(50)));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.parseColor("#333333"));
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(6);
        tile.addView(name, nameParams);
        return new ViewHolder(tile, icon, name);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The platform name is captured when the tile is bound, and that is the name the click
        // reports.
        final String platform = ShareUtil.PLATFORMS[position];
        // A fresh oval on each bind, so tiles never share one drawable and its colour.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(COLORS[position]);
        holder.icon.setBackground(circle);
        // Only the two WeChat entries and Facebook have a mark. Every other platform clears the
        // image, so a recycled holder does not keep the mark from its earlier position.
        if (ShareUtil.WECHAT.equals(platform) || ShareUtil.WECHAT_MOMENTS.equals(platform)) {
            holder.icon.setImageResource(R.drawable.pay_wechat);
        } else if (ShareUtil.FACEBOOK.equals(platform)) {
            holder.icon.setImageResource(R.drawable.facebook_select);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(NAMES[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time; RecyclerView gives NO_POSITION (-1)
                    // while the holder's item is being removed or not yet laid out.
                    onItemClickListener.onItemClick(v, platform, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ShareUtil.PLATFORMS.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }

    public interface ItemClickListener {
        /**
         * @param platform the platform's name (one of ShareUtil.PLATFORMS)
         * @param position its place in the row
         */
        void onItemClick(View view, String platform, int position);
    }
}
