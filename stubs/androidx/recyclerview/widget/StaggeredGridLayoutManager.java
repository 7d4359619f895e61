// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (androidx.recyclerview, an
// AAR-only library): each item goes to the shortest of spanCount columns; a full-span item starts
// below all of them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int mSpanCount;
    private int mOrientation;
    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mOrientation = orientation;
        setSpanCount(spanCount);
    }

    /**
     * Reads spanCount and orientation straight from the attribute set and ignores defStyleAttr and
     * defStyleRes, whereas the library resolves them through LayoutManager.getProperties, so style
     * defaults and reverseLayout have no effect in this stub.
     */
    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1),
                attrs == null ? VERTICAL : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL));
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        mSpanCount = spanCount;
        mSizes.clear();
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) throw new IllegalArgumentException("invalid orientation.");
        mOrientation = orientation;
        mSizes.clear();
        requestLayout();
    }

    public int getGapStrategy() {
        return mGapStrategy;
    }

    /**
     * Stores any value without checking it or requesting layout, whereas the library throws
     * IllegalArgumentException for values other than the two GAP_HANDLING constants.
     */
    public void setGapStrategy(int gapStrategy) {
        mGapStrategy = gapStrategy;
    }

    public void invalidateSpanAssignments() {
        mSizes.clear();
        requestLayout();
    }

    @Override
    int getOrientationInternal() {
        return mOrientation;
    }

    @Override
    int spanCountInternal() {
        return mSpanCount;
    }

    @Override
    boolean isStaggered() {
        return true;
    }

    @Override
    boolean isFullSpanInternal(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).mFullSpan;
    }

    @Override
    void onSpanAssigned(View view, int spanIndex) {
        if (view.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.mSpanIndex = lp.mFullSpan ? LayoutParams.INVALID_SPAN_ID : spanIndex;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public int[] findFirstVisibleItemPositions(int[] into) {
        return edges(into, true);
    }

    public int[] findLastVisibleItemPositions(int[] into) {
        return edges(into, false);
    }

    /**
     * Records every attached child, whereas the library counts only views within the visible
     * bounds; it also skips the library's IllegalArgumentException when into is shorter than the
     * span count.
     */
    private int[] edges(int[] into, boolean first) {
        int[] out = into != null ? into : new int[mSpanCount];
        java.util.Arrays.fill(out, RecyclerView.NO_POSITION);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int pos = getPosition(child);
            for (int s = 0; s < mSpanCount; s++) {
                if (!lp.mFullSpan && lp.mSpanIndex != s) continue;
                if (out[s] == RecyclerView.NO_POSITION || (first ? pos < out[s] : pos > out[s])) out[s] = pos;
            }
        }
        return out;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        boolean mFullSpan;
        int mSpanIndex = INVALID_SPAN_ID;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
