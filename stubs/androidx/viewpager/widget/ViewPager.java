// Stand-in for androidx.viewpager.widget.ViewPager (androidx.viewpager, an AAR-only library).
// Pages come from a PagerAdapter (the current one and offscreenPageLimit on each side), sit side by
// side one page width (plus pageMargin) apart and the pager scrolls to the current one; a
// horizontal drag moves between pages. Shortened names the app calls: b(l) =
// addOnAdapterChangeListener, c(l) = addOnPageChangeListener; the listener's b(state) =
// onPageScrollStateChanged and c(position) = onPageSelected.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps adapter pages from the current item minus to plus the offscreen limit, lays them side by
 * side one client width plus margin apart, scrolls to the current one and moves one page on a
 * horizontal drag. Unlike the library's ViewPager, it never animates a page change: smooth scrolls
 * and drag releases jump at once, with SETTLING and then IDLE reported back to back, and the
 * current item is not kept in saved instance state.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mPageMargin;
    private boolean mFirstLayout = true;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };
    private List<OnPageChangeListener> mOnPageChangeListeners;
    private OnPageChangeListener mOnPageChangeListener;
    private List<OnAdapterChangeListener> mAdapterChangeListeners;
    private PageTransformer mPageTransformer;
    private boolean mPopulating;
    private boolean mInMeasure;

    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    static class ItemInfo {
        Object object;
        int position;
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        setWillNotDraw(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    // ---- adapter ----

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPagerObserver(null);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) mAdapter.destroyItem(this, ii.position, ii.object);
            mAdapter.finishUpdate(this);
            mItems.clear();
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (!((LayoutParams) getChildAt(i).getLayoutParams()).isDecor) removeViewAt(i);
            }
            mCurItem = 0;
            scrollTo(0, 0);
        }
        PagerAdapter old = mAdapter;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setViewPagerObserver(mObserver);
            boolean wasFirstLayout = mFirstLayout;
            mFirstLayout = true;
            if (!wasFirstLayout) populate();
            else requestLayout();
        }
        if (mAdapterChangeListeners != null && old != adapter) {
            for (OnAdapterChangeListener l : new ArrayList<>(mAdapterChangeListeners)) l.onAdapterChanged(this, old, adapter);
        }
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        if (mAdapterChangeListeners == null) mAdapterChangeListeners = new ArrayList<>();
        mAdapterChangeListeners.add(listener);
    }

    /** Shortened name of addOnAdapterChangeListener. */
    public void b(OnAdapterChangeListener listener) {
        addOnAdapterChangeListener(listener);
    }

    public void removeOnAdapterChangeListener(OnAdapterChangeListener listener) {
        if (mAdapterChangeListeners != null) mAdapterChangeListeners.remove(listener);
    }

    // ---- listeners ----

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners == null) mOnPageChangeListeners = new ArrayList<>();
        mOnPageChangeListeners.add(listener);
    }

    /** Shortened name of addOnPageChangeListener. */
    public void c(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners != null) mOnPageChangeListeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        if (mOnPageChangeListeners != null) mOnPageChangeListeners.clear();
    }

    private List<OnPageChangeListener> listeners() {
        ArrayList<OnPageChangeListener> list = new ArrayList<>();
        if (mOnPageChangeListener != null) list.add(mOnPageChangeListener);
        if (mOnPageChangeListeners != null) list.addAll(mOnPageChangeListeners);
        return list;
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener l : listeners()) l.onPageSelected(position);
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        for (OnPageChangeListener l : listeners()) l.onPageScrolled(position, offset, offsetPixels);
    }

    private void setScrollState(int state) {
        if (mScrollState == state) return;
        mScrollState = state;
        for (OnPageChangeListener l : listeners()) l.onPageScrollStateChanged(state);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        setPageTransformer(reverseDrawingOrder, transformer, LAYER_TYPE_HARDWARE);
    }

    /**
     * The layer type is ignored here; the library's ViewPager applies it to the pages while they
     * scroll under a transformer.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer, int pageLayerType) {
        mPageTransformer = transformer;
        setChildrenDrawingOrderEnabled(transformer != null && reverseDrawingOrder);
        transformPages();
    }

    // ---- current item ----

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, !mFirstLayout);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) return;
        if (!always && mCurItem == item && !mItems.isEmpty()) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean dispatchSelected = mCurItem != item;
        if (mFirstLayout) {
            mCurItem = item;
            if (dispatchSelected) dispatchOnPageSelected(item);
            requestLayout();
            return;
        }
        mCurItem = item;
        populate();
        if (smoothScroll) setScrollState(SCROLL_STATE_SETTLING);
        if (dispatchSelected) dispatchOnPageSelected(item);
        scrollToCurrent();
        if (smoothScroll) setScrollState(SCROLL_STATE_IDLE);
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1) limit = 1;
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            populate();
        }
    }

    public int getPageMargin() {
        return mPageMargin;
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    private int clientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageStride() {
        return clientWidth() + mPageMargin;
    }

    private void scrollToCurrent() {
        scrollTo(mCurItem * pageStride(), 0);
        dispatchOnPageScrolled(mCurItem, 0f, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    private void transformPages() {
        if (mPageTransformer == null || clientWidth() <= 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) continue;
            float position = (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) clientWidth();
            mPageTransformer.transformPage(child, position);
        }
    }

    // ---- pages ----

    void populate() {
        if (populatePages() && !mInMeasure) requestLayout();
    }

    /** Brings the pages in line with the current item; true if any page came or went. */
    private boolean populatePages() {
        // pages are made once the pager is in a window, as fragment pages need their container there
        if (mAdapter == null || mPopulating || !isAttachedToWindow()) return false;
        mPopulating = true;
        boolean changed = false;
        try {
            // Unlike the library's ViewPager, a change in the adapter's count made without
            // notifyDataSetChanged goes unnoticed here instead of throwing IllegalStateException.
            int count = mAdapter.getCount();
            mAdapter.startUpdate(this);
            if (count > 0) mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
            int start = Math.max(0, mCurItem - mOffscreenPageLimit);
            int end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
            for (int i = mItems.size() - 1; i >= 0; i--) {
                ItemInfo ii = mItems.get(i);
                if (ii.position < start || ii.position > end) {
                    mItems.remove(i);
                    mAdapter.destroyItem(this, ii.position, ii.object);
                    changed = true;
                }
            }
            for (int pos = start; pos <= end; pos++) {
                if (infoForPosition(pos) != null) continue;
                changed = true;
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                int at = 0;
                while (at < mItems.size() && mItems.get(at).position < pos) at++;
                mItems.add(at, ii);
            }
            ItemInfo cur = infoForPosition(mCurItem);
            mAdapter.setPrimaryItem(this, mCurItem, cur != null ? cur.object : null);
            mAdapter.finishUpdate(this);
        } finally {
            mPopulating = false;
        }
        return changed;
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) if (ii.position == position) return ii;
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) if (mAdapter.isViewFromObject(child, ii.object)) return ii;
        return null;
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        boolean changed = false;
        int newCur = mCurItem;
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) continue;
            changed = true;
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
                if (mCurItem == ii.position) newCur = Math.max(0, Math.min(mCurItem, count - 1));
            } else {
                if (ii.position == mCurItem) newCur = newPos;
                ii.position = newPos;
            }
        }
        mAdapter.finishUpdate(this);
        boolean curChanged = newCur != mCurItem;
        mCurItem = count > 0 ? Math.max(0, Math.min(newCur, count - 1)) : 0;
        populate();
        if (changed || curChanged || count != mItems.size()) {
            if (curChanged) dispatchOnPageSelected(mCurItem);
            if (!mFirstLayout) scrollToCurrent();
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        mInMeasure = true;
        try {
            populate();
        } finally {
            mInMeasure = false;
        }
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                int ws = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(w, lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                int hs = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(h, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                child.measure(ws, hs);
            } else {
                // Every page gets the whole client area: the adapter's getPageWidth is not read,
                // and decor views take no space from the pages, both unlike the library's
                // ViewPager.
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int stride = pageStride();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                int gravity = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // Decor views here honour only top or bottom gravity and always sit at the left
                // padding, whereas the library's ViewPager also places them by horizontal gravity.
                int top = gravity == Gravity.BOTTOM ? b - t - getPaddingBottom() - child.getMeasuredHeight() : getPaddingTop();
                int left = getScrollX() + getPaddingLeft();
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                continue;
            }
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            if (ii == null) continue;
            lp.position = ii.position;
            int left = getPaddingLeft() + stride * ii.position;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (mFirstLayout || changed) {
            if (!mDragging) {
                if (mFirstLayout && mAdapter != null) scrollToCurrent();
                else scrollTo(mCurItem * stride, 0);
            }
        }
        transformPages();
        if (mAdapter != null) mFirstLayout = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    // ---- dragging between pages ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                // The library's ViewPager needs the horizontal distance to exceed twice the
                // vertical one, and first asks any child that could scroll sideways; here the
                // horizontal distance need only exceed half the vertical one, and children are not
                // asked.
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) * 0.5f) startDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (Math.abs(ev.getX() - mDownX) > mTouchSlop) startDrag(ev);
                    return true;
                }
                int stride = Math.max(1, pageStride());
                int max = (mAdapter.getCount() - 1) * stride;
                int x = (int) Math.max(0, Math.min(max, getScrollX() + (mLastX - ev.getX())));
                mLastX = ev.getX();
                scrollTo(x, 0);
                int page = x / stride;
                dispatchOnPageScrolled(page, (x - page * stride) / (float) stride, x - page * stride);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int strideUp = Math.max(1, pageStride());
                    float moved = mDownX - ev.getX();
                    int target = mCurItem;
                    // A release moves to the next page only when the drag covers more than a third
                    // of a page; unlike in the library's ViewPager, fling velocity plays no part.
                    if (Math.abs(moved) > strideUp / 3f) target += moved > 0 ? 1 : -1;
                    setScrollState(SCROLL_STATE_SETTLING);
                    setCurrentItemInternal(target, false, true);
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) return false;
        return direction < 0 ? getScrollX() > 0 : getScrollX() < (mAdapter.getCount() - 1) * pageStride();
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean isDecor;
        public int gravity;
        int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        /**
         * layout_gravity is not read from the attributes here, so gravity stays 0 for inflated
         * views; the library's ViewPager reads it.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- listener types ----

    /**
     * Page changes. The app implements the real names and the shortened ones (b = scroll state
     * changed, c = page selected): the real names are called, and by default they call the short ones.
     */
    public interface OnPageChangeListener {
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        default void onPageSelected(int position) {
            c(position);
        }

        default void onPageScrollStateChanged(int state) {
            b(state);
        }

        default void b(int state) {
        }

        default void c(int position) {
        }
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }
}
