// Stand-in for StickyDecoration's com.gavin.com.library.StickyDecoration (not served by Maven
// Central), working: group headers drawn as a coloured bar with the group's name (from the
// GroupListener) in the given text size and colour, at the side margin; see BaseDecoration.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends BaseDecoration {
    private final GroupListener mGroupListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mGroupTextColor = Color.WHITE;
    private int mSideMargin = 10;
    private int mTextSize = 50;
    private boolean mAlignLeft = true;

    private StickyDecoration(GroupListener groupListener) {
        mGroupListener = groupListener;
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mGroupTextColor);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    String getGroupName(int realPosition) {
        return mGroupListener != null ? mGroupListener.getGroupName(realPosition) : null;
    }

    @Override
    void drawDecoration(Canvas c, int realPosition, int left, int right, int bottom) {
        String name = getGroupName(realPosition);
        if (name == null) return;
        mGroupPaint.setColor(mGroupBackground);
        c.drawRect(left, bottom - mGroupHeight, right, bottom, mGroupPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseLine = bottom - (mGroupHeight - (fm.bottom - fm.top)) / 2 - fm.bottom;
        float x;
        if (mAlignLeft) {
            x = left + mSideMargin;
        } else {
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(name, 0, name.length(), bounds);
            x = right - mSideMargin - bounds.width();
        }
        c.drawText(name, x, baseLine, mTextPaint);
    }

    public static class Builder {
        private final StickyDecoration mDecoration;

        private Builder(GroupListener groupListener) {
            mDecoration = new StickyDecoration(groupListener);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int background) {
            mDecoration.mGroupBackground = background;
            return this;
        }

        public Builder setGroupTextSize(int textSize) {
            mDecoration.mTextSize = textSize;
            mDecoration.mTextPaint.setTextSize(textSize);
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            mDecoration.mGroupTextColor = color;
            mDecoration.mTextPaint.setColor(color);
            return this;
        }

        public Builder setTextSideMargin(int leftMargin) {
            mDecoration.mSideMargin = leftMargin;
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

        public Builder isAlignLeft(boolean b) {
            mDecoration.mAlignLeft = b;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            if (headerCount >= 0) mDecoration.mHeaderCount = headerCount;
            return this;
        }

        public StickyDecoration build() {
            return mDecoration;
        }
    }
}
