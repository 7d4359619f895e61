// Stand-in for androidx.viewpager2.widget.ViewPager2 (androidx.viewpager2, an AAR-only library).
// Like the real one it holds a RecyclerView (its only child) with a LinearLayoutManager whose pages
// fill the pager; setCurrentItem scrolls to a page, a drag that ends moves to the nearest page (or
// the next one past a third of a page), and page callbacks follow. Shortened names the app calls:
// g(callback) = registerOnPageChangeCallback; the callback's a(state) = onPageScrollStateChanged
// and c(position) = onPageSelected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final PagerRecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private PageTransformer mPageTransformer;
    private int mCurrentItem;
    private int mPendingCurrentItem = RecyclerView.NO_POSITION;
    private int mSelectedDispatched = RecyclerView.NO_POSITION;
    private boolean mScrolledPending = true;
    private boolean mUserInputEnabled = true;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private int mScrollState = SCROLL_STATE_IDLE;
    private RecyclerView.Adapter<?> mObservedAdapter;
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrent();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrent();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new PagerRecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mRecyclerView.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        mLayoutManager = new LinearLayoutManager(context, attrs == null ? ORIENTATION_HORIZONTAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", ORIENTATION_HORIZONTAL), false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page views are not checked here, so a page that does not fill the pager with
        // match_parent is laid out as it is; ViewPager2 throws IllegalStateException once such a
        // page is attached.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll offsets reach callbacks only while dragging and after a layout;
                // ViewPager2 also reports onPageScrolled on every frame of a settling scroll.
                if (mScrollState == SCROLL_STATE_DRAGGING) dispatchScrolledFromChildren();
                transformPages();
            }
        });
        attachViewToParent(mRecyclerView, 0, mRecyclerView.getLayoutParams());
    }

    // ---- adapter ----

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mObservedAdapter != null) mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
        mObservedAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        mSelectedDispatched = RecyclerView.NO_POSITION;
        mScrolledPending = true;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            if (mPendingCurrentItem != RecyclerView.NO_POSITION) {
                mCurrentItem = Math.max(0, Math.min(mPendingCurrentItem, adapter.getItemCount() - 1));
                mPendingCurrentItem = RecyclerView.NO_POSITION;
                mLayoutManager.scrollToPosition(mCurrentItem);
            }
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    private void clampCurrent() {
        RecyclerView.Adapter a = getAdapter();
        int count = a == null ? 0 : a.getItemCount();
        int item = count == 0 ? 0 : Math.max(0, Math.min(mCurrentItem, count - 1));
        if (item != mCurrentItem) {
            mCurrentItem = item;
            dispatchSelected(item);
        }
        mScrolledPending = true;
    }

    // ---- current item ----

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter a = getAdapter();
        if (a == null) {
            // With no adapter the item is always kept and applied by setAdapter; ViewPager2 keeps
            // it only while a restored item is still waiting for an adapter, and otherwise ignores
            // the call.
            mPendingCurrentItem = item;
            return;
        }
        if (a.getItemCount() <= 0) return;
        item = Math.max(0, Math.min(item, a.getItemCount() - 1));
        if (item == mCurrentItem && mScrollState == SCROLL_STATE_IDLE && isPageSettled()) return;
        mCurrentItem = item;
        // A smooth scroll jumps at once in this stub: the pager goes to settling, reports the new
        // page, lays it out and goes back to idle within this call, where ViewPager2 animates and
        // reports idle only when the scroll ends.
        if (smoothScroll) setScrollState(SCROLL_STATE_SETTLING);
        dispatchSelected(item);
        mScrolledPending = true;
        mLayoutManager.scrollToPosition(item);
        if (mRecyclerView.getWidth() > 0 || mRecyclerView.getHeight() > 0) {
            mRecyclerView.measure(MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mRecyclerView.getHeight(), MeasureSpec.EXACTLY));
            mRecyclerView.layout(mRecyclerView.getLeft(), mRecyclerView.getTop(), mRecyclerView.getRight(), mRecyclerView.getBottom());
        }
        if (smoothScroll) setScrollState(SCROLL_STATE_IDLE);
    }

    private boolean isPageSettled() {
        View first = mLayoutManager.findViewByPosition(mCurrentItem);
        if (first == null) return false;
        return mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL ? first.getLeft() == 0 : first.getTop() == 0;
    }

    // ---- callbacks ----

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    /** Shortened name of registerOnPageChangeCallback. */
    public void g(OnPageChangeCallback callback) {
        registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private void dispatchSelected(int position) {
        mSelectedDispatched = position;
        for (OnPageChangeCallback cb : new ArrayList<>(mCallbacks)) cb.onPageSelected(position);
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        for (OnPageChangeCallback cb : new ArrayList<>(mCallbacks)) cb.onPageScrolled(position, offset, offsetPixels);
    }

    private void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnPageChangeCallback cb : new ArrayList<>(mCallbacks)) cb.onPageScrollStateChanged(state);
    }

    public int getScrollState() {
        return mScrollState;
    }

    /** Reports the page shown first and how far it is scrolled out. */
    private void dispatchScrolledFromChildren() {
        View first = null;
        int firstPos = Integer.MAX_VALUE;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int pos = mRecyclerView.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && pos < firstPos) {
                firstPos = pos;
                first = child;
            }
        }
        if (first == null) return;
        boolean horizontal = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
        int size = horizontal ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
        int px = -(horizontal ? first.getLeft() : first.getTop());
        dispatchScrolled(firstPos, size > 0 ? px / (float) size : 0f, px);
    }

    void onPagesLaidOut() {
        RecyclerView.Adapter a = getAdapter();
        if (a == null || a.getItemCount() == 0) return;
        if (mSelectedDispatched != mCurrentItem) dispatchSelected(mCurrentItem);
        if (mScrolledPending && mScrollState != SCROLL_STATE_DRAGGING) {
            mScrolledPending = false;
            dispatchScrolledFromChildren();
        }
        transformPages();
    }

    /** After a drag: settle on the nearest page, or the next one once a third of it shows. */
    void onDragEnded() {
        RecyclerView.Adapter a = getAdapter();
        if (a == null || a.getItemCount() == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        boolean horizontal = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
        int size = Math.max(1, horizontal ? mRecyclerView.getWidth() : mRecyclerView.getHeight());
        // ViewPager2 snaps with a PagerSnapHelper that picks the page from the fling speed or the
        // page nearest the centre and animates to it; this stub uses only the offset of the
        // current page and moves there without animation.
        int target = mCurrentItem;
        View cur = mLayoutManager.findViewByPosition(mCurrentItem);
        if (cur != null) {
            int start = horizontal ? cur.getLeft() : cur.getTop();
            if (start < -size / 3) target = mCurrentItem + 1;
            else if (start > size / 3) target = mCurrentItem - 1;
        } else {
            target = mLayoutManager.findFirstVisibleItemPosition();
        }
        target = Math.max(0, Math.min(target, a.getItemCount() - 1));
        setScrollState(SCROLL_STATE_SETTLING);
        if (target != mCurrentItem) {
            mCurrentItem = target;
            dispatchSelected(target);
        }
        mScrolledPending = true;
        mLayoutManager.scrollToPosition(target);
        mRecyclerView.requestLayout();
        setScrollState(SCROLL_STATE_IDLE);
    }

    // ---- settings ----

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        // The limit is only stored here; in ViewPager2 it makes the layout manager lay out that
        // many pages on each side of the current one.
        mOffscreenPageLimit = limit;
        mRecyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void setPageTransformer(PageTransformer transformer) {
        // ViewPager2 also removes the RecyclerView's item animator while a transformer is set and
        // restores it when the transformer is cleared; this stub leaves the animator in place.
        mPageTransformer = transformer;
        transformPages();
    }

    public void requestTransform() {
        transformPages();
    }

    private void transformPages() {
        if (mPageTransformer == null) return;
        boolean horizontal = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
        int size = horizontal ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
        if (size <= 0) return;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View page = mRecyclerView.getChildAt(i);
            mPageTransformer.transformPage(page, (horizontal ? page.getLeft() : page.getTop()) / (float) size);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.removeItemDecoration(decor);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mRecyclerView.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mRecyclerView.canScrollVertically(direction);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int w = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int h = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSizeAndState(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec, 0),
                resolveSizeAndState(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec, 0));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = mRecyclerView.getMeasuredWidth(), h = mRecyclerView.getMeasuredHeight();
        if (w != r - l - getPaddingLeft() - getPaddingRight() || h != b - t - getPaddingTop() - getPaddingBottom()) {
            w = r - l - getPaddingLeft() - getPaddingRight();
            h = b - t - getPaddingTop() - getPaddingBottom();
            mRecyclerView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        if (changed) {
            mScrolledPending = true;
            mLayoutManager.scrollToPosition(mCurrentItem);
        }
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
    }

    /** The pager's list: pages fill it, and touches go to it only while user input is enabled. */
    private final class PagerRecyclerView extends RecyclerView {
        PagerRecyclerView(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            onPagesLaidOut();
        }

        @Override
        public void onScrollStateChanged(int state) {
            if (state == SCROLL_STATE_DRAGGING) ViewPager2.this.setScrollState(ViewPager2.SCROLL_STATE_DRAGGING);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return mUserInputEnabled && super.onInterceptTouchEvent(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!mUserInputEnabled) return false;
            boolean wasDragging = getScrollState() == SCROLL_STATE_DRAGGING;
            boolean handled = super.onTouchEvent(e);
            int action = e.getActionMasked();
            if (wasDragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) onDragEnded();
            return handled;
        }
    }

    // ---- nested types ----

    /**
     * Page callbacks. The app overrides the real names and the shortened ones (a = scroll state
     * changed, c = page selected): the real names are called, and by default they call the short ones.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            c(position);
        }

        public void onPageScrollStateChanged(int state) {
            a(state);
        }

        public void a(int state) {
        }

        public void c(int position) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
