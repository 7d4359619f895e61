package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list whose current group header stays pinned at the top while that group's
 * children scroll under it; the next group's header pushes it up and out as it arrives.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

    private View headerView;
    private int headerGroup = -1;
    private int headerOffset;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                invalidate();
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (updateHeader()) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), headerOffset);
            canvas.clipRect(0, 0, getWidth(), headerView.getMeasuredHeight());
            headerView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** Works out which group's header is pinned and where; false when none shows. */
    private boolean updateHeader() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        int first = getFirstVisiblePosition();
        if (adapter == null || getChildCount() == 0 || first == INVALID_POSITION) {
            return false;
        }
        long packed = getExpandableListPosition(first);
        int group = getPackedPositionGroup(packed);
        if (group < 0 || group >= adapter.getGroupCount()) {
            return false;
        }
        // The group's own header at the top of the list needs no copy over it.
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0) {
            return false;
        }
        // Rebind every pass so data and expand state changes show for the same group too.
        headerView = adapter.getGroupView(group, isGroupExpanded(group), headerView, this);
        headerGroup = group;
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        headerView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = headerView.getMeasuredHeight();
        headerView.layout(getPaddingLeft(), 0, getPaddingLeft() + headerView.getMeasuredWidth(), height);
        headerOffset = 0;
        // The next group's header pushes the pinned one up.
        int nextGroupPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
        if (group + 1 < adapter.getGroupCount() && nextGroupPosition >= first
                && nextGroupPosition - first < getChildCount()) {
            int nextTop = getChildAt(nextGroupPosition - first).getTop();
            if (nextTop < height) {
                headerOffset = nextTop - height;
            }
        }
        return true;
    }
}
