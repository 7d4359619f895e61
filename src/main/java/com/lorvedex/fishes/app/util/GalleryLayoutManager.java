package com.lorvedex.fishes.app.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式布局: a one-row (or one-column) list whose selected item stands in the middle. attach puts
 * it on a RecyclerView and pads the list so that the first and the last item can reach the
 * middle too. When a drag ends the list settles with the nearest item in the middle; that item is
 * the selected one (getCurSelectedPosition), and the listener hears each change of it. The item
 * transformer gets every item's distance from the middle, in item sizes (0 in the middle, -1 one
 * item before, 1 one item after), to scale or fade it.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private RecyclerView mRecyclerView;
    private int mCurSelectedPosition;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1)
     */
    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    /** Puts this manager on recyclerView with the item at selectedPosition in the middle. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        mRecyclerView = recyclerView;
        mCurSelectedPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The first layout (told as a scroll by 0) comes before the padding that centres the items.
                if (!centrePadding()) {
                    update();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A new padding brings a new layout pass, after which the items are where they stay.
                if (!centrePadding()) {
                    update();
                }
            }
        });
        scrollToPosition(mCurSelectedPosition);
    }

    public int getCurSelectedPosition() {
        return mCurSelectedPosition;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
        update();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /** Scrolls the item at position into the middle; it becomes the selected one. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView rv = recyclerView != null ? recyclerView : mRecyclerView;
        if (rv == null || position < 0 || position >= getItemCount()) {
            return;
        }
        View target = findViewByPosition(position);
        if (target != null) {
            int distance = centreOf(target) - centreOf(rv);
            if (distance != 0) {
                rv.smoothScrollBy(isHorizontal() ? distance : 0, isHorizontal() ? 0 : distance);
            }
        } else {
            // Padded so that the list's start is the middle, a position brought to the start stands there.
            super.smoothScrollToPosition(rv, state, position);
        }
        update();
    }

    private boolean isHorizontal() {
        return getOrientation() == HORIZONTAL;
    }

    private int centreOf(View view) {
        return isHorizontal() ? (view.getLeft() + view.getRight()) / 2 : (view.getTop() + view.getBottom()) / 2;
    }

    private int centreOf(RecyclerView rv) {
        return isHorizontal() ? rv.getWidth() / 2 : rv.getHeight() / 2;
    }

    /**
     * Pads the list by half of what an item leaves free, so an item at the list's start is in the
     * middle, and brings the selected item there; true when the padding changed.
     */
    private boolean centrePadding() {
        RecyclerView rv = mRecyclerView;
        if (rv == null || rv.getChildCount() == 0) {
            return false;
        }
        View child = rv.getChildAt(0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (isHorizontal()) {
            int itemSize = child.getWidth() + lp.leftMargin + lp.rightMargin;
            int pad = Math.max(0, (rv.getWidth() - itemSize) / 2);
            if (rv.getPaddingLeft() != pad || rv.getPaddingRight() != pad) {
                rv.setPadding(pad, rv.getPaddingTop(), pad, rv.getPaddingBottom());
                relayoutAt(rv, mCurSelectedPosition);
                return true;
            }
        } else {
            int itemSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
            int pad = Math.max(0, (rv.getHeight() - itemSize) / 2);
            if (rv.getPaddingTop() != pad || rv.getPaddingBottom() != pad) {
                rv.setPadding(rv.getPaddingLeft(), pad, rv.getPaddingRight(), pad);
                relayoutAt(rv, mCurSelectedPosition);
                return true;
            }
        }
        return false;
    }

    /**
     * Lays the list out again with position at its start (the middle). Asked for from within a
     * layout, a new layout would be dropped, so it is posted.
     */
    private void relayoutAt(final RecyclerView rv, int position) {
        scrollToPosition(position);
        rv.post(new Runnable() {
            @Override
            public void run() {
                rv.requestLayout();
            }
        });
    }

    /** The item nearest the middle, or null when none is laid out. */
    private View centreChild() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return null;
        }
        View nearest = null;
        int best = Integer.MAX_VALUE;
        int centre = centreOf(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int distance = Math.abs(centreOf(child) - centre);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    /** Moves the nearest item exactly into the middle. */
    private void settle() {
        View child = centreChild();
        if (child == null) {
            return;
        }
        int distance = centreOf(child) - centreOf(mRecyclerView);
        if (distance != 0) {
            mRecyclerView.smoothScrollBy(isHorizontal() ? distance : 0, isHorizontal() ? 0 : distance);
        }
    }

    /** Transforms the items and reports a new selection. */
    private void update() {
        RecyclerView rv = mRecyclerView;
        if (rv == null || rv.getChildCount() == 0) {
            return;
        }
        if (mItemTransformer != null) {
            int centre = centreOf(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                int size = isHorizontal() ? child.getWidth() : child.getHeight();
                float fraction = size == 0 ? 0 : (centreOf(child) - centre) / (float) size;
                mItemTransformer.transformItem(this, child, fraction);
            }
        }
        View selected = centreChild();
        if (selected == null) {
            return;
        }
        int position = getPosition(selected);
        if (position != mCurSelectedPosition && position != RecyclerView.NO_POSITION) {
            mCurSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(rv, selected, position);
            }
        }
    }

    /** Scales, fades or turns an item by its distance from the middle. */
    public interface ItemTransformer {
        /**
         * @param fraction the item's distance from the middle in item sizes: 0 in the middle,
         *                 negative before it, positive after it
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
