// Stand-in for com.google.android.flexbox.FlexboxLayoutManager (flexbox-layout, an AAR-only
// library): items flow from start to end in rows, wrapping when a row is full, and the rows stack
// down the list. Shortened names the app calls: h3 = setFlexDirection, i3 = setFlexWrap, j3 =
// setJustifyContent, g3 = setAlignItems; LayoutParams h(f) = setFlexGrow, g(i) = setAlignSelf.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the flex direction, wrap, justify-content and align-items values and hands out
 * LayoutParams carrying flex-grow and align-self. Unlike the library, it does not override
 * onLayoutChildren, so RecyclerView's default applies: it places no item, and the stored values
 * never affect layout.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mFlexDirection;
    private int mFlexWrap = 1;
    private int mJustifyContent;
    private int mAlignItems;

    public FlexboxLayoutManager(Context context) {
        this(context, 0, 1);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context, flexDirection, 1);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        mFlexDirection = flexDirection;
        mFlexWrap = flexWrap;
    }

    @Override
    protected boolean flowsInRows() {
        return true;
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public void h3(int flexDirection) {
        setFlexDirection(flexDirection);
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public void i3(int flexWrap) {
        setFlexWrap(flexWrap);
    }

    public int getFlexWrap() {
        return mFlexWrap;
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    public void j3(int justifyContent) {
        setJustifyContent(justifyContent);
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    public void g3(int alignItems) {
        setAlignItems(alignItems);
    }

    public int getAlignItems() {
        return mAlignItems;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float mFlexGrow;
        private int mAlignSelf = -1;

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

        public void setFlexGrow(float flexGrow) {
            mFlexGrow = flexGrow;
        }

        public void h(float flexGrow) {
            setFlexGrow(flexGrow);
        }

        public float getFlexGrow() {
            return mFlexGrow;
        }

        public void setAlignSelf(int alignSelf) {
            mAlignSelf = alignSelf;
        }

        public void g(int alignSelf) {
            setAlignSelf(alignSelf);
        }

        public int getAlignSelf() {
            return mAlignSelf;
        }
    }
}
