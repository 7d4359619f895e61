// Stand-in for androidx.recyclerview.widget.RecyclerView (androidx.recyclerview, an AAR-only library).
// It creates and binds the items its layout manager needs for the visible area, keeps spare holders
// in a pool by view type, follows the adapter's notify calls, scrolls by touch drag, scrollBy and
// scrollToPosition, and runs item decorations, item touch listeners and scroll listeners. Shortened names the app calls:
// ViewHolder's base G_2, e0(p) = findViewHolderForAdapterPosition, v1(p) = smoothScrollToPosition,
// Adapter j() = getItemCount, h(parent, type) = createViewHolder, p() = notifyDataSetChanged,
// q(p) = notifyItemChanged, w(start, count) = notifyItemRangeRemoved.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the library's list view. runPass asks the layout manager for a layoutPass from
 * onMeasure, onLayout, scrollBy, touch drags and smooth scrolls, repeating up to three times while
 * the manager flags a relayout. Each pass detaches holders to a scrap list first and recycles the
 * ones it leaves unused. Adapter notifications shift holder positions at once and only request a
 * layout. Unlike the library, it keeps no view cache, runs no item animator and never flings, so
 * every change and scroll shows in a single step.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int TOUCH_SLOP_DEFAULT = 0;
    public static final int TOUCH_SLOP_PAGING = 1;

    Adapter mAdapter;
    LayoutManager mLayout;
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    private final DataObserver mObserver = new DataObserver();
    final State mState = new State();
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mTouchSlop;
    private boolean mHasFixedSize;
    boolean mInLayout;
    private boolean mClipToPadding = true;

    // holders detached at the start of a layout pass, reused by position during it
    private final ArrayList<ViewHolder> mScrap = new ArrayList<>();

    // touch drag
    private float mLastX, mLastY, mDownX, mDownY;
    private boolean mDragging;

    // item touch listeners (an ItemTouchHelper is one) and the one that took the current gesture
    private final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    private OnItemTouchListener mInterceptingOnItemTouchListener;
    private OnFlingListener mOnFlingListener;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipChildren(true);
        setFocusableInTouchMode(true);
        setNestedScrollingEnabled(true);
        // app:layoutManager names the class to build, as the library does (a leading '.' is the app's package).
        String name = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager");
        if (name != null && !name.isEmpty()) {
            if (name.startsWith(".")) name = context.getPackageName() + name;
            else if (!name.contains(".")) name = RecyclerView.class.getPackage().getName() + "." + name;
            // Only the four-argument constructor is tried; when a manager lacks it this stub
            // throws, whereas the library then falls back to the manager's no-argument
            // constructor.
            try {
                setLayoutManager((LayoutManager) Class.forName(name).getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                        .newInstance(context, attrs, defStyleAttr, 0));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not build layout manager " + name, e);
            }
        }
    }

    // ---- adapter and layout manager ----

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        swapAdapter(adapter, true);
    }

    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        Adapter old = mAdapter;
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
            old.onDetachedFromRecyclerView(this);
        }
        // The removeAndRecycleExistingViews flag is ignored: holders are always recycled and the
        // pool emptied, while the library's swapAdapter keeps the pool for the new adapter.
        removeAllHolders();
        mPool.clear();
        mAdapter = adapter;
        if (mLayout != null) mLayout.onAdapterChangedInternal();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) return;
        removeAllHolders();
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null && layout.mRecyclerView != this) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.mRecyclerView = this;
            layout.onAdapterChangedInternal();
        }
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Stored and reported only; every adapter change here still calls requestLayout, whereas
        // the library with a fixed size applies item-level changes without asking the parent for a
        // new layout.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        mClipToPadding = clipToPadding;
        super.setClipToPadding(clipToPadding);
    }

    @Override
    public boolean getClipToPadding() {
        return mClipToPadding;
    }

    public void setScrollingTouchSlop(int slopConstant) {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = slopConstant == TOUCH_SLOP_PAGING ? vc.getScaledPagingTouchSlop() : vc.getScaledTouchSlop();
    }

    // ---- decorations and listeners ----

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) mItemDecorations.add(decor);
        else mItemDecorations.add(index, decor);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mItemDecorations.get(index);
    }

    public void invalidateItemDecorations() {
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.remove(listener);
        if (mInterceptingOnItemTouchListener == listener) mInterceptingOnItemTouchListener = null;
    }

    /** Kept for a snap helper; this stand-in does not fling. */
    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    /** True while the items are being laid out (adapter changes then must wait). */
    public boolean isComputingLayout() {
        return mInLayout;
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        onScrollStateChanged(state);
        if (mScrollListener != null) mScrollListener.onScrollStateChanged(this, state);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        if (mScrollListener != null) mScrollListener.onScrolled(this, dx, dy);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    // ---- holders ----

    public ViewHolder getChildViewHolder(View child) {
        if (child == null) return null;
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof LayoutParams) return ((LayoutParams) lp).mViewHolder;
        return null;
    }

    public View findContainingItemView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && parent != this && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        return parent == this ? view : null;
    }

    public ViewHolder findContainingViewHolder(View view) {
        View item = findContainingItemView(view);
        return item == null ? null : getChildViewHolder(item);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    @Deprecated
    public int getChildPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public long getChildItemId(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getItemId() : NO_ID;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.mPosition == position) return holder;
        }
        return null;
    }

    public final G_2 e0(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForItemId(long id) {
        if (mAdapter == null || !mAdapter.hasStableIds()) return null;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.mItemId == id) return holder;
        }
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX(), ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    ViewHolder obtainHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = null;
        for (int i = 0; i < mScrap.size(); i++) {
            ViewHolder h = mScrap.get(i);
            if (h.mPosition == position && !h.isRemoved() && h.mItemViewType == type) {
                holder = h;
                mScrap.remove(i);
                break;
            }
        }
        if (holder == null) {
            ArrayList<ViewHolder> spare = mPool.get(type);
            if (spare != null && !spare.isEmpty()) holder = spare.remove(spare.size() - 1);
        }
        if (holder == null) holder = mAdapter.createViewHolder(this, type);
        holder.mOwnerRecyclerView = this; // as RecyclerView does before binding: the bind may ask its position
        if (holder.mNeedsBind || holder.mPosition != position) {
            mAdapter.bindViewHolder(holder, position);
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        LayoutParams rvLp;
        if (lp == null) {
            rvLp = mLayout.generateDefaultLayoutParams();
        } else if (!(lp instanceof LayoutParams) || !mLayout.checkLayoutParams((LayoutParams) lp)) {
            rvLp = mLayout.generateLayoutParams(lp);
        } else {
            rvLp = (LayoutParams) lp;
        }
        if (rvLp != lp) holder.itemView.setLayoutParams(rvLp);
        rvLp.mViewHolder = holder;
        return holder;
    }

    /** Puts a holder that the current pass placed inside the visible area into the view tree. */
    void attachHolder(ViewHolder holder, boolean atStart) {
        View view = holder.itemView;
        int index = atStart ? 0 : -1;
        if (holder.mDetached) {
            holder.mDetached = false;
            attachViewToParent(view, index, view.getLayoutParams());
        } else if (view.getParent() == null) {
            addViewInLayout(view, index, view.getLayoutParams(), true);
            holder.mOwnerRecyclerView = this;
            if (mAdapter != null) mAdapter.dispatchViewAttached(holder);
            // the attach callback may have put views into the item (a fragment page does)
            if (view.isLayoutRequested()) {
                view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    /** Takes a holder that is not placed out of the tree and keeps it in the pool. */
    void recycleHolder(ViewHolder holder) {
        View view = holder.itemView;
        if (holder.mDetached) {
            holder.mDetached = false;
            removeDetachedView(view, false);
            if (mAdapter != null) mAdapter.dispatchViewDetached(holder);
        } else if (view.getParent() == this) {
            removeViewInLayout(view);
            if (mAdapter != null) mAdapter.dispatchViewDetached(holder);
        }
        holder.mOwnerRecyclerView = null;
        if (mAdapter != null) mAdapter.dispatchViewRecycled(holder);
        // Every recycled holder is marked unbound and is bound again on reuse; the library first
        // keeps a couple of recently scrolled-off holders in a cache and reuses one at the same
        // position without binding.
        holder.mPosition = NO_POSITION;
        holder.mNeedsBind = true;
        holder.mRemoved = false;
        if (holder.mRecyclableCount == 0) {
            ArrayList<ViewHolder> spare = mPool.get(holder.mItemViewType);
            if (spare == null) mPool.put(holder.mItemViewType, spare = new ArrayList<>());
            // Up to ten spare holders per view type are kept here; the library's default limit is
            // five.
            if (spare.size() < 10) spare.add(holder);
        }
    }

    void beginPass() {
        mScrap.clear();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null) {
                holder.mDetached = true;
                mScrap.add(holder);
            }
        }
        detachAllViewsFromParent();
    }

    void endPass() {
        for (ViewHolder holder : new ArrayList<>(mScrap)) recycleHolder(holder);
        mScrap.clear();
    }

    private void removeAllHolders() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null) recycleHolder(holder);
            else removeViewAt(i);
        }
    }

    /** Sum of the decorations' offsets for an item view, kept in its layout params. */
    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
        int wSize = MeasureSpec.getSize(widthSpec), hSize = MeasureSpec.getSize(heightSpec);
        if (mLayout == null || mAdapter == null || (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY)) {
            setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
            return;
        }
        int[] content = runPass(wMode == MeasureSpec.UNSPECIFIED ? -1 : wSize - getPaddingLeft() - getPaddingRight(),
                hMode == MeasureSpec.UNSPECIFIED ? -1 : hSize - getPaddingTop() - getPaddingBottom(),
                wMode, hMode, false);
        int w = content[0] + getPaddingLeft() + getPaddingRight();
        int h = content[1] + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? wSize : wMode == MeasureSpec.AT_MOST ? Math.min(w, wSize) : w,
                hMode == MeasureSpec.EXACTLY ? hSize : hMode == MeasureSpec.AT_MOST ? Math.min(h, hSize) : h);
    }

    public static int chooseSize(int spec, int desired, int min) {
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            default:
                return Math.max(desired, min);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null || mAdapter == null) {
            removeAllHolders();
            return;
        }
        long before = shownRange();
        runPass(r - l - getPaddingLeft() - getPaddingRight(), b - t - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.EXACTLY, MeasureSpec.EXACTLY, true);
        // As RecyclerView does after a layout: a new range of laid-out items is told to the scroll listeners as a scroll by 0.
        if (shownRange() != before) dispatchOnScrolled(0, 0);
    }

    /** The lowest and highest positions of the laid-out items, packed in one long (-1 and -1 when none). */
    private long shownRange() {
        int min = -1, max = -1;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder h = getChildViewHolder(getChildAt(i));
            if (h == null) continue;
            min = min < 0 ? h.mPosition : Math.min(min, h.mPosition);
            max = Math.max(max, h.mPosition);
        }
        return ((long) min << 32) | (max & 0xffffffffL);
    }

    /** Lays the items out in the given inner size (-1: unbounded); returns the content's width and height. */
    int[] runPass(int width, int height, int wMode, int hMode, boolean fromLayout) {
        mInLayout = true;
        try {
            mState.mItemCount = mAdapter.getItemCount();
            int[] size = null;
            for (int round = 0; round < 3; round++) {
                mLayout.mRelayout = false;
                size = mLayout.layoutPass(width, height, wMode, hMode);
                if (!mLayout.mRelayout) break;
            }
            return size;
        } finally {
            mInLayout = false;
        }
    }

    @Override
    public void requestLayout() {
        if (!mInLayout) super.requestLayout();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mLayout != null ? mLayout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : new LayoutParams(p);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) decor.onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) decor.onDrawOver(c, this, mState);
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        if (mLayout == null) return;
        mLayout.scrollToPosition(position);
        awakenScrollBars();
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout == null) return;
        mLayout.smoothScrollToPosition(this, mState, position);
    }

    public final void v1(int position) {
        smoothScrollToPosition(position);
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) return;
        scrollByInternal(mLayout.canScrollHorizontally() ? x : 0, mLayout.canScrollVertically() ? y : 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // a RecyclerView does not scroll to absolute offsets, like the real one
    }

    public void smoothScrollBy(int dx, int dy) {
        // Moves at once through scrollBy instead of animating over frames as the library does, and
        // reports no settling state.
        scrollBy(dx, dy);
    }

    boolean scrollByInternal(int dx, int dy) {
        if (mAdapter == null || mLayout == null || getWidth() == 0 && getHeight() == 0) return false;
        boolean horizontal = mLayout.getOrientationInternal() == HORIZONTAL;
        // A nested-scrolling parent (a CoordinatorLayout's app bar) takes its part first, and what the list leaves after.
        int[] pre = new int[2];
        boolean nested = startNestedScroll(horizontal ? SCROLL_AXIS_HORIZONTAL : SCROLL_AXIS_VERTICAL)
                && dispatchNestedPreScroll(horizontal ? dx : 0, horizontal ? 0 : dy, pre, null);
        int delta = horizontal ? dx - pre[0] : dy - pre[1];
        int consumed = 0;
        if (delta != 0) {
            mLayout.mPendingDelta = delta;
            runPass(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom(),
                    MeasureSpec.EXACTLY, MeasureSpec.EXACTLY, true);
            consumed = mLayout.mLastConsumed;
            mLayout.mLastConsumed = 0;
        }
        if (consumed != 0) {
            if (horizontal) dispatchOnScrolled(consumed, 0);
            else dispatchOnScrolled(0, consumed);
            invalidate();
        }
        if (delta != consumed) dispatchNestedScroll(horizontal ? consumed : 0, horizontal ? 0 : consumed,
                horizontal ? delta - consumed : 0, horizontal ? 0 : delta - consumed, null);
        stopNestedScroll();
        return consumed != 0 || nested;
    }

    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLayout != null && mLayout.canScrollVertically() && canScrollInternal(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mLayout != null && mLayout.canScrollHorizontally() && canScrollInternal(direction);
    }

    private boolean canScrollInternal(int direction) {
        if (mAdapter == null || getChildCount() == 0) return false;
        boolean vertical = mLayout.getOrientationInternal() == VERTICAL;
        int first = Integer.MAX_VALUE, last = -1, start = Integer.MAX_VALUE, end = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            if (holder == null) continue;
            first = Math.min(first, holder.mPosition);
            last = Math.max(last, holder.mPosition);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            start = Math.min(start, vertical ? child.getTop() - lp.topMargin - lp.mDecorInsets.top
                    : child.getLeft() - lp.leftMargin - lp.mDecorInsets.left);
            end = Math.max(end, vertical ? child.getBottom() + lp.bottomMargin + lp.mDecorInsets.bottom
                    : child.getRight() + lp.rightMargin + lp.mDecorInsets.right);
        }
        if (direction < 0) {
            return first > 0 || start < (vertical ? getPaddingTop() : getPaddingLeft());
        }
        return last < mAdapter.getItemCount() - 1
                || end > (vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        // Only the offset is supplied; range and extent keep View's defaults of the view's own
        // size, so a drawn scrollbar thumb fills its track, whereas the library sizes it from the
        // items.
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.scrollOffsetEstimate() : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.scrollOffsetEstimate() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchToOnItemTouchListeners(e)) {
            mDragging = false;
            return true;
        }
        if (mLayout == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) startDragIfNeeded(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void startDragIfNeeded(MotionEvent e) {
        float dx = e.getX() - mDownX, dy = e.getY() - mDownY;
        boolean h = mLayout.canScrollHorizontally() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
        boolean v = mLayout.canScrollVertically() && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx);
        if (h || v) {
            mDragging = true;
            mLastX = e.getX();
            mLastY = e.getY();
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToOnItemTouchListeners(e)) return true;
        if (mLayout == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(e);
                } else {
                    int dx = (int) (mLastX - e.getX()), dy = (int) (mLastY - e.getY());
                    mLastX -= dx;
                    mLastY -= dy;
                    scrollByInternal(mLayout.canScrollHorizontally() ? dx : 0, mLayout.canScrollVertically() ? dy : 0);
                }
                return true;
            // Lifting the finger stops the list where it is and goes straight to idle; the library
            // flings with the release velocity and reports settling first.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLayout != null) mLayout.onAttachedToWindow(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setScrollState(SCROLL_STATE_IDLE);
        if (mLayout != null) mLayout.onDetachedFromWindow(this, null);
    }

    // ---- adapter changes ----

    private class DataObserver extends AdapterDataObserver {
        /**
         * Changes reported while a layout pass runs are applied here without complaint; the
         * library's observer throws IllegalStateException while it is computing a layout.
         */
        @Override
        public void onChanged() {
            for (ViewHolder h : allHolders()) h.mNeedsBind = true;
            for (int i = 0; i < mPool.size(); i++) mPool.valueAt(i).clear();
            if (mLayout != null) mLayout.onItemsChangedFrom(0);
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (ViewHolder h : allHolders()) {
                if (h.mPosition >= positionStart && h.mPosition < positionStart + itemCount) {
                    h.mNeedsBind = true;
                    if (payload != null) h.addPayload(payload);
                }
            }
            if (mLayout != null) mLayout.onItemsChangedFrom(positionStart);
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (ViewHolder h : allHolders()) {
                if (h.mPosition >= positionStart) h.mPosition += itemCount;
            }
            if (mLayout != null) {
                mLayout.onItemsInsertedInternal(positionStart, itemCount);
                mLayout.onItemsChangedFrom(positionStart);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removed items simply vanish at the next layout here; the library animates them out
            // with its default item animator.
            for (ViewHolder h : allHolders()) {
                if (h.mPosition >= positionStart + itemCount) {
                    h.mPosition -= itemCount;
                } else if (h.mPosition >= positionStart) {
                    h.mRemoved = true;
                    h.mPosition = NO_POSITION;
                }
            }
            if (mLayout != null) {
                mLayout.onItemsRemovedInternal(positionStart, itemCount);
                mLayout.onItemsChangedFrom(positionStart);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (ViewHolder h : allHolders()) {
                int p = h.mPosition;
                if (p >= fromPosition && p < fromPosition + itemCount) {
                    h.mPosition = p - fromPosition + toPosition;
                } else if (fromPosition < toPosition && p >= fromPosition + itemCount && p < toPosition + itemCount) {
                    h.mPosition = p - itemCount;
                } else if (toPosition < fromPosition && p >= toPosition && p < fromPosition) {
                    h.mPosition = p + itemCount;
                }
            }
            if (mLayout != null) mLayout.onItemsChangedFrom(Math.min(fromPosition, toPosition));
            requestLayout();
        }
    }

    private List<ViewHolder> allHolders() {
        ArrayList<ViewHolder> list = new ArrayList<>(mScrap);
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder h = getChildViewHolder(getChildAt(i));
            if (h != null) list.add(h);
        }
        return list;
    }

    // ======================================================================================
    // nested types
    // ======================================================================================

    public static class State {
        int mItemCount;
        int mTargetPosition = NO_POSITION;

        public int getItemCount() {
            return mItemCount;
        }

        /**
         * Always false here, because this stub runs no pre-layout step and no predictive
         * animations; the library reports true during that step.
         */
        public boolean isPreLayout() {
            return false;
        }

        public boolean willRunPredictiveAnimations() {
            return false;
        }

        public int getTargetScrollPosition() {
            return mTargetPosition;
        }

        public boolean hasTargetScrollPosition() {
            return mTargetPosition != NO_POSITION;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /**
     * The listener that took the gesture gets the rest of it; otherwise each listener is asked in
     * turn whether it takes it.
     */
    private boolean dispatchToOnItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (mInterceptingOnItemTouchListener != null) {
            mInterceptingOnItemTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                mInterceptingOnItemTouchListener = null;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) mInterceptingOnItemTouchListener = null;
        for (int i = 0; i < mOnItemTouchListeners.size(); i++) {
            OnItemTouchListener listener = mOnItemTouchListeners.get(i);
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                mInterceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (int i = 0; i < mOnItemTouchListeners.size(); i++) {
            mOnItemTouchListeners.get(i).onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            onDraw(c, parent);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            onDrawOver(c, parent);
        }

        @Deprecated
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, parent.getChildLayoutPosition(view), parent);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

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

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getBindingAdapterPosition();
        }

        public int getAbsoluteAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getAbsoluteAdapterPosition();
        }

        public int getBindingAdapterPosition() {
            return getViewAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }

        public boolean isItemRemoved() {
            return mViewHolder != null && mViewHolder.isRemoved();
        }
    }

    /** The shortened name of ViewHolder; it carries all of ViewHolder's members. */
    public abstract static class G_2 {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        boolean mNeedsBind = true;
        boolean mRemoved;
        boolean mDetached;
        int mRecyclableCount;
        RecyclerView mOwnerRecyclerView;
        Adapter mBindingAdapter;
        List<Object> mPayloads;

        G_2(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /**
         * Positions shift as soon as the adapter notifies here, so layout and adapter positions
         * never differ; in the library the layout position keeps its old value until the next
         * layout pass.
         */
        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        /**
         * After notifyDataSetChanged this still gives the old position here, because onChanged
         * only marks holders for binding; the library gives NO_POSITION until the next layout.
         */
        public final int getAbsoluteAdapterPosition() {
            if (mOwnerRecyclerView == null || mRemoved) return NO_POSITION;
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            if (mBindingAdapter == null || mOwnerRecyclerView == null || mRemoved) return NO_POSITION;
            Adapter rvAdapter = mOwnerRecyclerView.getAdapter();
            if (rvAdapter == null) return NO_POSITION;
            int global = getAbsoluteAdapterPosition();
            if (global == NO_POSITION) return NO_POSITION;
            return rvAdapter.findRelativeAdapterPositionIn(mBindingAdapter, (ViewHolder) this, global);
        }

        public final Adapter<? extends ViewHolder> getBindingAdapter() {
            return mBindingAdapter;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final int getOldPosition() {
            // Fixed at NO_POSITION in this stub; the library gives the position held before a
            // pending change while changes are being laid out and animated.
            return NO_POSITION;
        }

        public final void setIsRecyclable(boolean recyclable) {
            mRecyclableCount = recyclable ? Math.max(0, mRecyclableCount - 1) : mRecyclableCount + 1;
        }

        public final boolean isRecyclable() {
            return mRecyclableCount == 0;
        }

        boolean isRemoved() {
            return mRemoved;
        }

        void addPayload(Object payload) {
            if (mPayloads == null) mPayloads = new ArrayList<>();
            mPayloads.add(payload);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " type=" + mItemViewType + "}";
        }
    }

    public abstract static class ViewHolder extends G_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        /** Shortened name of getItemCount(). */
        public final int j() {
            return getItemCount();
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        /** Shortened name of createViewHolder(parent, viewType). */
        public final VH h(ViewGroup parent, int viewType) {
            return createViewHolder(parent, viewType);
        }

        public final void bindViewHolder(VH holder, int position) {
            boolean samePosition = holder.mPosition == position;
            holder.mPosition = position;
            holder.mNeedsBind = false;
            holder.mRemoved = false;
            bindInternal(holder, position, samePosition);
        }

        /** Binds at a position of this adapter (a ConcatAdapter calls it with its parts' positions). */
        @SuppressWarnings("unchecked")
        void bindInternal(ViewHolder holder, int position, boolean samePosition) {
            holder.mBindingAdapter = this;
            if (hasStableIds()) holder.mItemId = getItemId(position);
            List<Object> payloads = holder.mPayloads == null || !samePosition ? Collections.<Object>emptyList() : holder.mPayloads;
            holder.mPayloads = null;
            onBindViewHolder((VH) holder, position, payloads);
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        // dispatch to the adapter that bound the holder (a ConcatAdapter passes it on)
        @SuppressWarnings("unchecked")
        void dispatchViewAttached(ViewHolder holder) {
            onViewAttachedToWindow((VH) holder);
        }

        @SuppressWarnings("unchecked")
        void dispatchViewDetached(ViewHolder holder) {
            onViewDetachedFromWindow((VH) holder);
        }

        @SuppressWarnings("unchecked")
        void dispatchViewRecycled(ViewHolder holder) {
            onViewRecycled((VH) holder);
        }

        public int findRelativeAdapterPositionIn(Adapter<? extends ViewHolder> adapter, ViewHolder viewHolder, int localPosition) {
            return adapter == this ? localPosition : NO_POSITION;
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        /** Shortened name of notifyDataSetChanged(). */
        public final void p() {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        /** Shortened name of notifyItemChanged(position). */
        public final void q(int position) {
            notifyItemChanged(position);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (itemCount <= 0) return;
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (itemCount <= 0) return;
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }

        /** Shortened name of notifyItemRangeRemoved(positionStart, itemCount). */
        public final void w(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            if (itemCount <= 0) return;
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Places items. Linear lists fill from an anchor item (so a scroll to any position, even in an
     * endless list, binds only what shows); grids, staggered grids and flowing rows place items one
     * after the other from the first, keeping each item's size so that items above the visible area
     * are not bound again.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mPendingDelta;
        int mLastConsumed;
        boolean mRelayout;
        int mPendingPosition = NO_POSITION;

        // placement memory of the row/column engine: per position {mainSize, crossSize, fullSpan}
        final ArrayList<int[]> mSizes = new ArrayList<>();
        int mOffset;
        private boolean mStickToEnd;
        private boolean mAutoMeasure = true;

        public abstract LayoutParams generateDefaultLayoutParams();

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) return new LayoutParams((LayoutParams) lp);
            if (lp instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
            return new LayoutParams(lp);
        }

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public boolean canScrollHorizontally() {
            return getOrientationInternal() == HORIZONTAL;
        }

        public boolean canScrollVertically() {
            return getOrientationInternal() == VERTICAL;
        }

        public boolean isAutoMeasureEnabled() {
            return mAutoMeasure;
        }

        public void setAutoMeasureEnabled(boolean enabled) {
            mAutoMeasure = enabled;
        }

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onDetachedFromWindow(RecyclerView view, Object recycler) {
        }

        public void requestLayout() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter a = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                if (holder != null && holder.mPosition == position && !holder.isRemoved()) return child;
            }
            return null;
        }

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
        }

        public int getHeight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getHeight();
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        public boolean isAttachedToWindow() {
            return mRecyclerView != null && mRecyclerView.isAttachedToWindow();
        }

        public void scrollToPosition(int position) {
            mPendingPosition = position;
            requestLayout();
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            RecyclerView rv = recyclerView != null ? recyclerView : mRecyclerView;
            if (rv == null) return;
            // Jumps to the position in one synchronous layout pass, with settling and idle sent
            // back to back; the library's linear manager animates the scroll over frames instead.
            rv.setScrollState(SCROLL_STATE_SETTLING);
            mPendingPosition = position;
            if (rv.getWidth() > 0 || rv.getHeight() > 0) {
                int before = scrollOffsetEstimate();
                rv.runPass(rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight(),
                        rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom(),
                        MeasureSpec.EXACTLY, MeasureSpec.EXACTLY, true);
                int moved = scrollOffsetEstimate() - before;
                if (getOrientationInternal() == HORIZONTAL) rv.dispatchOnScrolled(moved, 0);
                else rv.dispatchOnScrolled(0, moved);
                rv.invalidate();
            } else {
                rv.requestLayout();
            }
            rv.setScrollState(SCROLL_STATE_IDLE);
        }

        /** Managers outside this package that lay items out in wrapping rows say so here. */
        protected boolean flowsInRows() {
            return false;
        }

        int getOrientationInternal() {
            return VERTICAL;
        }

        int spanCountInternal() {
            return 1;
        }

        int spanSizeInternal(int position) {
            return 1;
        }

        boolean isFullSpanInternal(View view) {
            return false;
        }

        void onSpanAssigned(View view, int spanIndex) {
        }

        void onAdapterChangedInternal() {
            mSizes.clear();
            mOffset = 0;
            mPendingPosition = NO_POSITION;
        }

        void onItemsChangedFrom(int position) {
            for (int i = mSizes.size() - 1; i >= position && i >= 0; i--) mSizes.remove(i);
        }

        void onItemsInsertedInternal(int positionStart, int itemCount) {
        }

        void onItemsRemovedInternal(int positionStart, int itemCount) {
        }

        int scrollOffsetEstimate() {
            return mOffset;
        }

        // --- measuring helpers shared by both engines ---

        static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            if (canScroll) {
                if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
                    return MeasureSpec.makeMeasureSpec(size, parentMode);
                }
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        /**
         * Measures an item with the given room across (cross) and along (main) the list; returns
         * {main size, cross size} including margins and decoration offsets.
         */
        int[] measureItem(View view, int crossRoom, int crossMode, int mainRoom, int mainMode) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(view);
            boolean vertical = getOrientationInternal() == VERTICAL;
            int hPad = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int vPad = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int wSpec, hSpec;
            if (vertical) {
                wSpec = childSpec(crossRoom, crossMode, hPad, lp.width, false);
                hSpec = childSpec(mainRoom, mainMode, vPad, lp.height, true);
            } else {
                wSpec = childSpec(mainRoom, mainMode, hPad, lp.width, true);
                hSpec = childSpec(crossRoom, crossMode, vPad, lp.height, false);
            }
            view.measure(wSpec, hSpec);
            int w = view.getMeasuredWidth() + hPad, h = view.getMeasuredHeight() + vPad;
            return vertical ? new int[]{h, w} : new int[]{w, h};
        }

        /** Lays an item out with its decorated box starting at (main, cross) inside the padding. */
        void placeItem(View view, int main, int cross) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            int left, top;
            if (getOrientationInternal() == VERTICAL) {
                left = getPaddingLeft() + cross + insets.left + lp.leftMargin;
                top = getPaddingTop() + main + insets.top + lp.topMargin;
            } else {
                left = getPaddingLeft() + main + insets.left + lp.leftMargin;
                top = getPaddingTop() + cross + insets.top + lp.topMargin;
            }
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }

        /**
         * One layout pass in an inner area of width x height (-1: unbounded); returns the content
         * size {width, height}. This default is the row/column engine.
         */
        int[] layoutPass(int width, int height, int wMode, int hMode) {
            return rowLayoutPass(width, height, wMode, hMode);
        }

        final int[] rowLayoutPass(int width, int height, int wMode, int hMode) {
            RecyclerView rv = mRecyclerView;
            boolean vertical = getOrientationInternal() == VERTICAL;
            int n = rv.mAdapter.getItemCount();
            int mainRoom = vertical ? height : width;
            int crossRoom = vertical ? width : height;
            int crossMode = vertical ? wMode : hMode;
            int mainMode = vertical ? hMode : wMode;
            boolean unbounded = mainRoom < 0;
            int extent = mainRoom < 0 ? Integer.MAX_VALUE / 4 : mainRoom;
            if (crossRoom < 0) {
                crossRoom = 0;
                crossMode = MeasureSpec.UNSPECIFIED;
            }
            if (unbounded) mOffset = 0;
            if (!unbounded && mPendingDelta != 0) {
                mOffset += mPendingDelta;
            }
            int oldOffset = mOffset - mPendingDelta;
            mPendingDelta = 0;
            if (mOffset < 0) mOffset = 0;
            int target = unbounded ? NO_POSITION : Math.min(mPendingPosition, n - 1);
            if (target >= 0) rv.mState.mTargetPosition = target;
            mPendingPosition = NO_POSITION;
            while (mSizes.size() > n) mSizes.remove(mSizes.size() - 1);

            int spans = Math.max(1, spanCountInternal());
            boolean flow = flowsInRows();
            int[] result = null;
            rv.beginPass();
            for (int attempt = 0; attempt < 3; attempt++) {
                result = new int[]{0, 0};
                ArrayList<Object[]> placed = new ArrayList<>();
                int[] colEnds = new int[spans];
                int rowStart = 0, rowEnd = 0, rowUsed = 0;
                int maxCross = 0;
                int contentEnd = 0;
                boolean reachedEnd = true;
                int targetStart = -1;
                int top = mOffset, bottom = mOffset + extent;
                for (int pos = 0; pos < n; pos++) {
                    int minEnd = Integer.MAX_VALUE;
                    for (int e : colEnds) minEnd = Math.min(minEnd, e);
                    int nextStart = isStaggered() ? minEnd : rowStart;
                    if (nextStart > bottom && (target < 0 || pos > target)) {
                        reachedEnd = false;
                        break;
                    }
                    int[] known = pos < mSizes.size() ? mSizes.get(pos) : null;
                    ViewHolder holder = null;
                    boolean full;
                    int spanSize;
                    if (known != null) {
                        full = known[2] != 0;
                    } else {
                        holder = rv.obtainHolder(pos);
                        full = isFullSpanInternal(holder.itemView);
                    }
                    spanSize = full ? spans : Math.min(spans, Math.max(1, spanSizeInternal(pos)));
                    // where does it go across?
                    int spanIndex = 0;
                    int crossAvail;
                    if (flow) {
                        crossAvail = crossRoom;
                    } else if (isStaggered()) {
                        if (!full) {
                            for (int s = 1; s < spans; s++) if (colEnds[s] < colEnds[spanIndex]) spanIndex = s;
                        }
                        crossAvail = full ? crossRoom : border(crossRoom, spans, spanIndex + 1) - border(crossRoom, spans, spanIndex);
                    } else {
                        if (rowUsed + spanSize > spans) {
                            rowStart = rowEnd;
                            rowUsed = 0;
                        }
                        spanIndex = rowUsed;
                        crossAvail = border(crossRoom, spans, spanIndex + spanSize) - border(crossRoom, spans, spanIndex);
                    }
                    int mainSize, crossSize;
                    if (known != null) {
                        mainSize = known[0];
                        crossSize = known[1];
                    } else {
                        int[] m = measureItem(holder.itemView, crossAvail, crossModeFor(flow, crossMode),
                                mainRoom < 0 ? 0 : mainRoom, mainRoom < 0 ? MeasureSpec.UNSPECIFIED : mainMode);
                        mainSize = m[0];
                        crossSize = m[1];
                    }
                    int crossStart, mainStart;
                    if (flow) {
                        if (rowUsed > 0 && rowUsed + crossSize > crossRoom) {
                            rowStart = rowEnd;
                            rowUsed = 0;
                        }
                        crossStart = rowUsed;
                        mainStart = rowStart;
                    } else if (isStaggered()) {
                        if (full) {
                            int maxEnd = 0;
                            for (int e : colEnds) maxEnd = Math.max(maxEnd, e);
                            mainStart = maxEnd;
                            crossStart = 0;
                        } else {
                            mainStart = colEnds[spanIndex];
                            crossStart = border(crossRoom, spans, spanIndex);
                        }
                    } else {
                        mainStart = rowStart;
                        crossStart = border(crossRoom, spans, spanIndex);
                    }
                    boolean visible = mainStart < bottom && mainStart + mainSize > top || unbounded;
                    if (visible && holder == null) holder = rv.obtainHolder(pos);
                    if (visible) {
                        int[] m = measureItem(holder.itemView, crossAvail, crossModeFor(flow, crossMode),
                                mainRoom < 0 ? 0 : mainRoom, mainRoom < 0 ? MeasureSpec.UNSPECIFIED : mainMode);
                        if (m[0] != mainSize || m[1] != crossSize) {
                            mainSize = m[0];
                            crossSize = m[1];
                            if (flow && rowUsed > 0 && rowUsed + crossSize > crossRoom) {
                                rowStart = rowEnd;
                                rowUsed = 0;
                                crossStart = 0;
                                mainStart = rowStart;
                            }
                        }
                        placed.add(new Object[]{holder, mainStart, crossStart, full, spanIndex});
                    } else if (holder != null) {
                        rv.recycleHolder(holder);
                    }
                    int[] entry = new int[]{mainSize, crossSize, full ? 1 : 0};
                    if (pos < mSizes.size()) mSizes.set(pos, entry);
                    else if (pos == mSizes.size()) mSizes.add(entry);
                    if (pos == target) targetStart = mainStart;
                    // advance
                    int end = mainStart + mainSize;
                    if (flow) {
                        rowUsed += crossSize;
                        rowEnd = Math.max(rowEnd, end);
                    } else if (isStaggered()) {
                        if (full) Arrays_fill(colEnds, end);
                        else colEnds[spanIndex] = end;
                    } else {
                        rowUsed += spanSize;
                        rowEnd = Math.max(rowEnd, end);
                        if (rowUsed >= spans) {
                            rowStart = rowEnd;
                            rowUsed = 0;
                        }
                    }
                    contentEnd = Math.max(contentEnd, end);
                    maxCross = Math.max(maxCross, crossStart + crossSize);
                }
                // settle the offset: a target goes to the start, and the end may not leave a gap
                int wanted = mOffset;
                if (targetStart >= 0) wanted = targetStart;
                if (reachedEnd && !unbounded) {
                    wanted = mStickToEnd ? Math.max(0, contentEnd - extent) : Math.min(wanted, Math.max(0, contentEnd - extent));
                }
                if (wanted != mOffset && attempt < 2) {
                    mOffset = wanted;
                    target = NO_POSITION;
                    rv.mScrap.addAll(detachPlaced(placed));
                    continue;
                }
                boolean spanChanged = false;
                for (Object[] p : placed) {
                    ViewHolder h = (ViewHolder) p[0];
                    rv.attachHolder(h, false);
                    if (isFullSpanInternal(h.itemView) != (Boolean) p[3]) spanChanged = true;
                    onSpanAssigned(h.itemView, (Integer) p[4]);
                    placeItem(h.itemView, (Integer) p[1] - mOffset, (Integer) p[2]);
                }
                rv.endPass();
                mStickToEnd = false;
                if (spanChanged) {
                    // an attach callback switched an item to full span: lay out again (a list
                    // shown to its end stays at its end)
                    mSizes.clear();
                    mRelayout = true;
                    mStickToEnd = reachedEnd && mOffset >= contentEnd - extent;
                }
                int mainContent = unbounded ? contentEnd : (reachedEnd ? Math.min(contentEnd, extent) : extent);
                result = vertical ? new int[]{maxCross, mainContent} : new int[]{mainContent, maxCross};
                break;
            }
            rv.mState.mTargetPosition = NO_POSITION;
            mLastConsumed = mOffset - oldOffset;
            return result;
        }

        boolean isStaggered() {
            return false;
        }

        private static ArrayList<ViewHolder> detachPlaced(ArrayList<Object[]> placed) {
            ArrayList<ViewHolder> list = new ArrayList<>();
            for (Object[] p : placed) list.add((ViewHolder) p[0]);
            return list;
        }

        private static void Arrays_fill(int[] a, int v) {
            for (int i = 0; i < a.length; i++) a[i] = v;
        }

        static int crossModeFor(boolean flow, int crossMode) {
            if (crossMode == MeasureSpec.UNSPECIFIED) return crossMode;
            return flow ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
        }

        static int border(int total, int spans, int index) {
            return (int) ((long) total * index / spans);
        }
    }
}
