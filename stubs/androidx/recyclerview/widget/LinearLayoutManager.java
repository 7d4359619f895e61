// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (androidx.recyclerview, an AAR-only
// library). It fills the list from an anchor item outwards, so it binds only the items that show,
// even for an endless adapter scrolled to the middle.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Places items one after another along the chosen axis, starting from an anchor. The anchor is a
 * requested position with an optional offset, or else the lowest-positioned item now shown. The
 * pass fills forward, shifts back when the end would leave a gap, fills backward above, and
 * recycles items measured outside the area. Reverse layout and stack-from-end are stored and
 * reported, but the layout pass never reads them. Unlike the library, which flips or bottom-aligns
 * the list for them, they change nothing on screen here.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation;
    boolean mReverseLayout;
    boolean mStackFromEnd;
    private int mPendingOffset = INVALID_OFFSET;
    // first shown item and its start, kept for passes that find no children
    private int mAnchorPos;
    private int mAnchorOff;
    private int mFirstSize;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only orientation is taken from the XML attributes, falling back to vertical; the library
        // also reads reverseLayout and stackFromEnd here, which in this stub stay false.
        this(context, attrs == null ? VERTICAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL), false);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    @Override
    int getOrientationInternal() {
        return mOrientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingOffset = INVALID_OFFSET;
        super.scrollToPosition(position);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingOffset = offset;
        super.scrollToPosition(position);
    }

    @Override
    void onAdapterChangedInternal() {
        super.onAdapterChangedInternal();
        mAnchorPos = 0;
        mAnchorOff = 0;
    }

    @Override
    int scrollOffsetEstimate() {
        return mAnchorPos * mFirstSize - mAnchorOff;
    }

    public int findFirstVisibleItemPosition() {
        return findEdge(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findEdge(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findEdge(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findEdge(false, true);
    }

    private int findEdge(boolean first, boolean completely) {
        int found = RecyclerView.NO_POSITION;
        int start = mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
        int end = mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int s = mOrientation == VERTICAL ? child.getTop() : child.getLeft();
            int e = mOrientation == VERTICAL ? child.getBottom() : child.getRight();
            boolean shown = completely ? s >= start && e <= end : s < end && e > start;
            if (!shown) continue;
            int pos = getPosition(child);
            if (found == RecyclerView.NO_POSITION || (first ? pos < found : pos > found)) found = pos;
        }
        return found;
    }

    @Override
    int[] layoutPass(int width, int height, int wMode, int hMode) {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        int n = rv.mAdapter.getItemCount();
        int mainRoom = vertical ? height : width;
        int crossRoom = vertical ? width : height;
        int crossMode = vertical ? wMode : hMode;
        int mainMode = vertical ? hMode : wMode;
        if (crossRoom < 0) {
            crossRoom = 0;
            crossMode = View.MeasureSpec.UNSPECIFIED;
        }
        boolean unbounded = mainRoom < 0;
        int extent = unbounded ? Integer.MAX_VALUE / 4 : mainRoom;
        int childMainRoom = unbounded ? 0 : mainRoom;
        int childMainMode = unbounded ? View.MeasureSpec.UNSPECIFIED : mainMode;

        // where to start: a requested position, else the first item shown now
        int anchorPos, anchorOff;
        boolean fromTarget = false;
        if (mPendingPosition != RecyclerView.NO_POSITION && n > 0) {
            anchorPos = Math.max(0, Math.min(mPendingPosition, n - 1));
            anchorOff = mPendingOffset == INVALID_OFFSET ? 0 : mPendingOffset;
            fromTarget = true;
        } else {
            anchorPos = RecyclerView.NO_POSITION;
            anchorOff = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                RecyclerView.ViewHolder h = rv.getChildViewHolder(child);
                if (h == null || h.isRemoved() || h.mPosition < 0 || h.mPosition >= n) continue;
                if (anchorPos == RecyclerView.NO_POSITION || h.mPosition < anchorPos) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                    anchorPos = h.mPosition;
                    anchorOff = vertical ? child.getTop() - lp.topMargin - lp.mDecorInsets.top - getPaddingTop()
                            : child.getLeft() - lp.leftMargin - lp.mDecorInsets.left - getPaddingLeft();
                }
            }
            if (anchorPos == RecyclerView.NO_POSITION) {
                anchorPos = Math.max(0, Math.min(mAnchorPos, n - 1));
                anchorOff = mAnchorOff;
            }
        }
        mPendingPosition = RecyclerView.NO_POSITION;
        mPendingOffset = INVALID_OFFSET;
        if (unbounded) {
            anchorPos = 0;
            anchorOff = 0;
        }
        int delta = unbounded ? 0 : mPendingDelta;
        mPendingDelta = 0;
        anchorOff -= delta;

        rv.beginPass();
        if (n == 0) {
            rv.endPass();
            mAnchorPos = 0;
            mAnchorOff = 0;
            mLastConsumed = 0;
            return new int[]{0, 0};
        }
        // items in order: {holder, start, size, cross}
        ArrayList<Object[]> items = new ArrayList<>();
        int next = anchorPos, end = anchorOff;
        while (next < n && end < extent) {
            Object[] item = measured(rv, next, crossRoom, crossMode, childMainRoom, childMainMode, end);
            items.add(item);
            end += (Integer) item[2];
            next++;
        }
        int shift = 0;
        if (next >= n && end < extent) shift = extent - end;
        int first = anchorPos, top = anchorOff + shift;
        while (first > 0 && top > 0) {
            first--;
            Object[] item = measured(rv, first, crossRoom, crossMode, childMainRoom, childMainMode, 0);
            top -= (Integer) item[2];
            item[1] = top - shift;
            items.add(0, item);
        }
        if (first == 0 && top > 0) shift -= top;
        end += shift;
        while (next < n && end < extent) {
            Object[] item = measured(rv, next, crossRoom, crossMode, childMainRoom, childMainMode, end - shift);
            items.add(item);
            end += (Integer) item[2];
            next++;
        }

        int maxCross = 0, contentStart = Integer.MAX_VALUE, contentEnd = 0;
        int newAnchorPos = RecyclerView.NO_POSITION, newAnchorOff = 0;
        int pos = first;
        for (Object[] item : items) {
            RecyclerView.ViewHolder h = (RecyclerView.ViewHolder) item[0];
            int s = (Integer) item[1] + shift, size = (Integer) item[2];
            contentStart = Math.min(contentStart, s);
            contentEnd = Math.max(contentEnd, s + size);
            if (s < extent && s + size > 0 || unbounded) {
                rv.attachHolder(h, false);
                placeItem(h.itemView, s, 0);
                maxCross = Math.max(maxCross, (Integer) item[3]);
                if (newAnchorPos == RecyclerView.NO_POSITION) {
                    newAnchorPos = pos;
                    newAnchorOff = s;
                    mFirstSize = size;
                }
            } else {
                rv.recycleHolder(h);
            }
            pos++;
        }
        rv.endPass();
        if (newAnchorPos != RecyclerView.NO_POSITION) {
            mAnchorPos = newAnchorPos;
            mAnchorOff = newAnchorOff;
        }
        mLastConsumed = fromTarget ? 0 : delta - shift;
        int total = contentEnd - contentStart;
        boolean all = first == 0 && next >= n;
        int mainContent = unbounded ? total : all ? Math.min(total, extent) : extent;
        return vertical ? new int[]{maxCross, mainContent} : new int[]{mainContent, maxCross};
    }

    private Object[] measured(RecyclerView rv, int position, int crossRoom, int crossMode, int mainRoom, int mainMode, int start) {
        RecyclerView.ViewHolder h = rv.obtainHolder(position);
        int[] m = measureItem(h.itemView, crossRoom, crossMode, mainRoom, mainMode);
        return new Object[]{h, start, m[0], m[1]};
    }
}
