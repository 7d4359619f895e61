// Stand-in for StickyDecoration's com.gavin.com.library.PowerfulStickyDecoration (not served by
// Maven Central), working: group headers drawn from the view the PowerGroupListener gives for the
// group (measured to the list's width and the group height, kept per position until clearCache);
// see BaseDecoration.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends BaseDecoration {
    private final PowerGroupListener mGroupListener;
    private final SparseArray<View> mHeadViewCache = new SparseArray<>();
    private boolean mCacheEnable = true;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        mGroupListener = groupListener;
    }

    @Override
    String getGroupName(int realPosition) {
        return mGroupListener != null ? mGroupListener.getGroupName(realPosition) : null;
    }

    @Override
    void drawDecoration(Canvas c, int realPosition, int left, int right, int bottom) {
        int first = getFirstInGroup(realPosition);
        View groupView = mCacheEnable ? mHeadViewCache.get(first) : null;
        if (groupView == null) {
            groupView = mGroupListener == null ? null : mGroupListener.getGroupView(first);
            if (groupView == null) return;
            if (mCacheEnable) mHeadViewCache.put(first, groupView);
        }
        int width = right - left;
        groupView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
        groupView.layout(0, 0, width, mGroupHeight);
        mGroupPaint.setColor(mGroupBackground);
        c.drawRect(left, bottom - mGroupHeight, right, bottom, mGroupPaint);
        int save = c.save();
        c.translate(left, bottom - mGroupHeight);
        c.clipRect(0, 0, width, mGroupHeight);
        groupView.draw(c);
        c.restoreToCount(save);
    }

    /** Drops the kept header views, so they are asked for again. */
    public void clearCache() {
        mHeadViewCache.clear();
    }

    public static class Builder {
        private final PowerfulStickyDecoration mDecoration;

        private Builder(PowerGroupListener listener) {
            mDecoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int background) {
            mDecoration.mGroupBackground = background;
            return this;
        }

        public Builder setDivideColor(int divideColor) {
            mDecoration.mDivideColor = divideColor;
            mDecoration.mDividePaint.setColor(divideColor);
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            mDecoration.mDivideHeight = divideHeight;
            return this;
        }

        public Builder setCacheEnable(boolean b) {
            mDecoration.mCacheEnable = b;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            if (headerCount >= 0) mDecoration.mHeaderCount = headerCount;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return mDecoration;
        }
    }
}
