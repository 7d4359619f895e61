// Stand-in for the ease emoji module's EaseEmojiconMenu (com.catches.ease): init(groups) builds a
// grid of the shown group's emojis (each as its icon, or its text when it has none) with a delete
// key last, and a row of the groups' tabs under it; a tapped emoji or the delete key goes to the
// listener, a tapped tab shows its group.
package com.catches.ease.widget.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.catches.ease.domain.EaseEmojicon;
import com.catches.ease.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconMenu extends EaseEmojiconMenuBase {
    private static final int COLUMNS = 7;
    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
    private final List<EaseEmojicon> shown = new ArrayList<>();
    private GridView grid;
    private LinearLayout tabs;
    private BaseAdapter adapter;

    public EaseEmojiconMenu(Context context) {
        super(context);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        groups.clear();
        if (groupEntities != null) groups.addAll(groupEntities);
        removeAllViews();
        setOrientation(VERTICAL);
        grid = new GridView(getContext());
        grid.setNumColumns(COLUMNS);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new EmojiAdapter();
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(180)));
        tabs = new LinearLayout(getContext());
        tabs.setOrientation(HORIZONTAL);
        tabs.setBackgroundColor(Color.rgb(240, 240, 240));
        for (int i = 0; i < groups.size(); i++) {
            final int index = i;
            ImageView tab = new ImageView(getContext());
            tab.setPadding(dp(8), dp(6), dp(8), dp(6));
            if (groups.get(i).getIcon() != 0) tab.setImageResource(groups.get(i).getIcon());
            tab.setContentDescription("Emoji group " + (i + 1));
            tab.setOnClickListener(v -> showGroup(index));
            tabs.addView(tab, new LayoutParams(dp(56), dp(40)));
        }
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showGroup(0);
    }

    private void showGroup(int index) {
        shown.clear();
        if (index < groups.size() && groups.get(index).getEmojiconList() != null) shown.addAll(groups.get(index).getEmojiconList());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setBackgroundColor(i == index ? Color.rgb(210, 210, 210) : Color.TRANSPARENT);
        }
        adapter.notifyDataSetChanged();
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    private final class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size() + 1; // the delete key is last
        }

        @Override
        public Object getItem(int position) {
            return position < shown.size() ? shown.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setPadding(0, dp(6), 0, dp(6));
            cell.setClickable(true);
            cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (position == shown.size()) {
                cell.setText("\u232B");
                cell.setOnClickListener(v -> {
                    if (listener != null) listener.onDeleteImageClicked();
                });
                return cell;
            }
            final EaseEmojicon emojicon = shown.get(position);
            if (emojicon.getIcon() != 0) {
                cell.setText("");
                cell.setCompoundDrawablesWithIntrinsicBounds(0, emojicon.getIcon(), 0, 0);
            } else {
                cell.setText(emojicon.getEmojiText());
            }
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onExpressionClicked(emojicon);
            });
            return cell;
        }
    }
}
