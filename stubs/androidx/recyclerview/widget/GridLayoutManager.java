// Stand-in for androidx.recyclerview.widget.GridLayoutManager (androidx.recyclerview, an AAR-only
// library): items go into rows of spanCount equal cells; a SpanSizeLookup lets an item take several.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    private int mSpanCount = DEFAULT_SPAN_COUNT;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads spanCount as a raw app-namespace attribute, so a value set through a style or
        // theme is not seen; androidx reads it with the styled RecyclerView attributes.
        setSpanCount(attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1));
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount;
            mSizes.clear();
            requestLayout();
        }
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // A null lookup falls back to the default one, and a layout is requested; androidx's
        // GridLayoutManager stores the lookup as given.
        mSpanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
        mSizes.clear();
        requestLayout();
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

    @Override
    int spanCountInternal() {
        return mSpanCount;
    }

    @Override
    int spanSizeInternal(int position) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    @Override
    void onSpanAssigned(View view, int spanIndex) {
        if (view.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.mSpanIndex = spanIndex;
            // The span size is clamped to 1..spanCount here; androidx's GridLayoutManager instead
            // throws IllegalArgumentException when an item needs more spans than the grid has.
            lp.mSpanSize = Math.min(mSpanCount, Math.max(1, mSpanSizeLookup.getSpanSize(lp.getViewLayoutPosition())));
        }
    }

    @Override
    int scrollOffsetEstimate() {
        return mOffset;
    }

    @Override
    int[] layoutPass(int width, int height, int wMode, int hMode) {
        return rowLayoutPass(width, height, wMode, hMode);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        public int getSpanIndex(int position, int spanCount) {
            int span = 0;
            for (int i = 0; i < position; i++) {
                // Each item's size is capped at spanCount here; androidx's lookup uses getSpanSize
                // as returned.
                int size = Math.min(spanCount, getSpanSize(i));
                span += size;
                if (span == spanCount) span = 0;
                else if (span > spanCount) span = size;
            }
            int size = Math.min(spanCount, getSpanSize(position));
            return span + size <= spanCount ? span : 0;
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int span = 0, group = 0;
            for (int i = 0; i < adapterPosition; i++) {
                int size = Math.min(spanCount, getSpanSize(i));
                span += size;
                if (span == spanCount) {
                    span = 0;
                    group++;
                } else if (span > spanCount) {
                    span = size;
                    group++;
                }
            }
            if (span + Math.min(spanCount, getSpanSize(adapterPosition)) > spanCount) group++;
            return group;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize;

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

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }
}
