// Stand-in for StickyDecoration's com.gavin.com.library.BaseDecoration (not served by Maven Central),
// working: an item decoration that leaves room for a group header above the first item (in a grid,
// the first row) of each group, a divider between other items, and draws each visible group's header
// over the list, the topmost pinned at the top until the next group's header pushes it up.
// resetSpan makes a grid's groups start on new rows.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


/**
 * This stub has no setter for a group-click listener, and taps on a drawn group header are not
 * reported to anything. StickyDecoration's decoration, by contrast, can tell a listener which
 * group header was tapped.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    int mGroupHeight = 120;
    int mGroupBackground = Color.parseColor("#48BDFF");
    int mDivideColor = Color.parseColor("#CCCCCC");
    int mDivideHeight = 0;
    int mHeaderCount;
    boolean mSticky = true;
    final Paint mDividePaint = new Paint();
    final Paint mGroupPaint = new Paint();

    BaseDecoration() {
        mDividePaint.setColor(mDivideColor);
    }

    abstract String getGroupName(int realPosition);

    /** Draws the header of the group of realPosition with its bottom edge at bottom. */
    abstract void drawDecoration(Canvas c, int realPosition, int left, int right, int bottom);

    int getRealPosition(int position) {
        return position - mHeaderCount;
    }

    public void setHeaderCount(int headerCount) {
        mHeaderCount = headerCount;
    }

    boolean isFirstInGroup(int realPosition) {
        if (realPosition < 0) return false;
        if (realPosition == 0) return getGroupName(0) != null;
        String preGroupId = getGroupName(realPosition - 1);
        String curGroupId = getGroupName(realPosition);
        if (curGroupId == null) return false;
        return !TextUtils.equals(preGroupId, curGroupId);
    }

    int getFirstInGroup(int realPosition) {
        String name = getGroupName(realPosition);
        int first = realPosition;
        while (first > 0 && TextUtils.equals(getGroupName(first - 1), name)) first--;
        return first;
    }

    boolean isFirstLineInGroup(int realPosition, int spanCount) {
        if (realPosition < 0) return false;
        if (realPosition == 0) return true;
        if (getGroupName(realPosition) == null) return false;
        return realPosition - getFirstInGroup(realPosition) < spanCount;
    }

    /** True when realPosition is in the last row of its group (the next row starts another group). */
    boolean isLastLineInGroup(RecyclerView parent, int realPosition, int itemCount) {
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) spanCount = ((GridLayoutManager) manager).getSpanCount();
        String name = getGroupName(realPosition);
        int last = realPosition;
        while (last + 1 < itemCount - mHeaderCount && TextUtils.equals(getGroupName(last + 1), name)) last++;
        int first = getFirstInGroup(realPosition);
        return (realPosition - first) / spanCount == (last - first) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int realPosition = getRealPosition(position);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean first;
        if (manager instanceof GridLayoutManager) {
            first = isFirstLineInGroup(realPosition, ((GridLayoutManager) manager).getSpanCount());
        } else {
            first = isFirstInGroup(realPosition);
        }
        if (realPosition < 0) outRect.top = 0;
        else outRect.top = first ? mGroupHeight : mDivideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String drawnName = null;
        boolean stickyDrawn = false;
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            int realPosition = getRealPosition(position);
            if (realPosition < 0) continue;
            String name = getGroupName(realPosition);
            if (name == null) continue;
            boolean firstVisible = !stickyDrawn && mSticky;
            if (isFirstInGroup(realPosition) || firstVisible && !TextUtils.equals(name, drawnName)) {
                int top = childView.getTop() + (int) childView.getTranslationY();
                int headerBottom = Math.max(mGroupHeight + parent.getPaddingTop(), top);
                if (mSticky && firstVisible && position + 1 < itemCount && isLastLineInGroup(parent, realPosition, itemCount)) {
                    int viewBottom = childView.getBottom() + (int) childView.getTranslationY();
                    if (viewBottom < headerBottom) headerBottom = viewBottom;
                }
                if (!mSticky) headerBottom = top;
                drawDecoration(c, realPosition, left, right, headerBottom);
                drawnName = name;
                stickyDrawn = true;
            } else if (mDivideHeight > 0) {
                int top = childView.getTop() + (int) childView.getTranslationY();
                c.drawRect(left, top - mDivideHeight, right, top, mDividePaint);
            }
        }
    }

    /** Makes the last item of each group fill the rest of its row, so each group starts a new row. */
    public void resetSpan(RecyclerView recyclerView, final GridLayoutManager gridLayoutManager) {
        if (recyclerView == null) throw new NullPointerException("recyclerView not allow null");
        if (gridLayoutManager == null) throw new NullPointerException("gridLayoutManager not allow null");
        final int spanCount = gridLayoutManager.getSpanCount();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int realPosition = getRealPosition(position);
                if (realPosition < 0) return spanCount;
                String curGroupId = getGroupName(realPosition);
                String nextGroupId;
                try {
                    nextGroupId = getGroupName(realPosition + 1);
                } catch (RuntimeException e) {
                    nextGroupId = curGroupId;
                }
                if (!TextUtils.equals(curGroupId, nextGroupId)) {
                    int firstInGroup = getFirstInGroup(realPosition);
                    return spanCount - (realPosition - firstInGroup) % spanCount;
                }
                return 1;
            }
        });
    }
}
