// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components, an AAR-only
// library): a vertical LinearLayout whose children with SCROLL flags make up totalScrollRange. Its
// default Behavior (given by a CoordinatorLayout parent) keeps the top/bottom offset, moves the bar
// by it and tells the OnOffsetChangedListeners; setExpanded moves it to 0 or -totalScrollRange.
// Shortened names the app calls: C(expanded, animate) = setExpanded, d(l) =
// addOnOffsetChangedListener; Behavior's K() =
// getTopAndBottomOffset, M(offset) = setTopAndBottomOffset, A0(cb) = setDragCallback, and a_2 =
// Behavior.DragCallback with a(layout) = canDrag.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

/**
 * Stacks its children vertically and derives the collapse range from the scroll flags of the
 * leading children. Unlike the library, its Behavior reacts to no touch or nested scroll, so the
 * bar moves only through setExpanded, setTopAndBottomOffset or a pending value taken at layout.
 * Each offset change is clamped between minus the range and 0, moves the bar and is sent to the
 * listeners.
 */
public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    private final ArrayList<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private Behavior mBehavior;
    private int mPendingOffset = 1;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        if (mBehavior == null) mBehavior = new Behavior();
        return mBehavior;
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    /** Shortened name of addOnOffsetChangedListener. */
    public void d(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    void dispatchOffsetUpdates(int offset) {
        for (OnOffsetChangedListener l : new ArrayList<>(mListeners)) l.onOffsetChanged(this, offset);
    }

    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int flags = lp.scrollFlags;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) break;
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, isLaidOut());
    }

    /**
     * The animate flag is ignored here, so the bar jumps straight to its end offset, where the
     * library animates it.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        Behavior behavior = behaviorInParent();
        if (behavior != null && isLaidOut()) {
            behavior.setTopAndBottomOffset(expanded ? 0 : -getTotalScrollRange());
        } else {
            // Before layout, or without this Behavior in a CoordinatorLayout, the request is kept
            // as 0 for expanded or -1 for collapsed. The value 1 means nothing is pending, and
            // onLayoutChild turns a kept value into an offset once the range is known.
            mPendingOffset = expanded ? 0 : -1;
            requestLayout();
        }
    }

    /** Shortened name of setExpanded(expanded, animate). */
    public void C(boolean expanded, boolean animate) {
        setExpanded(expanded, animate);
    }

    private Behavior behaviorInParent() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            Object b = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (b instanceof Behavior) return (Behavior) b;
        }
        return null;
    }

    int takePendingOffset() {
        int p = mPendingOffset;
        mPendingOffset = 1;
        return p;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0;
        public static final int SCROLL_FLAG_SCROLL = 1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 1 << 1;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 1 << 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 1 << 3;
        public static final int SCROLL_FLAG_SNAP = 1 << 4;
        int scrollFlags = SCROLL_FLAG_NO_SCROLL;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            scrollFlags = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "layout_scrollFlags", SCROLL_FLAG_NO_SCROLL);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }

        public int getScrollFlags() {
            return scrollFlags;
        }
    }

    public interface BaseOnOffsetChangedListener<T extends AppBarLayout> {
        void onOffsetChanged(T appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener<AppBarLayout> {
        @Override
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /**
     * Holds the drag callback but starts no drag, fling or nested scroll itself, unlike the
     * library's Behavior.
     */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        private AppBarLayout mChild;
        private int mOffset;
        private a_2 mDragCallback;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            mChild = child;
            int pending = child.takePendingOffset();
            if (pending <= 0) mOffset = pending == 0 ? 0 : -child.getTotalScrollRange();
            mOffset = Math.max(-child.getTotalScrollRange(), Math.min(0, mOffset));
            child.offsetTopAndBottom(mOffset);
            if (child.getTotalScrollRange() > 0) child.dispatchOffsetUpdates(mOffset);
            return true;
        }

        public int getTopAndBottomOffset() {
            return mOffset;
        }

        /** Shortened name of getTopAndBottomOffset(). */
        public int K() {
            return getTopAndBottomOffset();
        }

        public boolean setTopAndBottomOffset(int offset) {
            int range = mChild == null ? 0 : mChild.getTotalScrollRange();
            int clamped = Math.max(-range, Math.min(0, offset));
            if (clamped == mOffset) return false;
            if (mChild != null) mChild.offsetTopAndBottom(clamped - mOffset);
            mOffset = clamped;
            if (mChild != null) mChild.dispatchOffsetUpdates(clamped);
            // Views placed below the bar (ScrollingViewBehavior) follow it.
            if (mChild != null && mChild.getParent() != null) mChild.getParent().requestLayout();
            return true;
        }

        /** Shortened name of setTopAndBottomOffset(offset). */
        public boolean M(int offset) {
            return setTopAndBottomOffset(offset);
        }

        public void setDragCallback(a_2 callback) {
            mDragCallback = callback;
        }

        /** Shortened name of setDragCallback(callback). */
        public void A0(a_2 callback) {
            setDragCallback(callback);
        }

        boolean canDrag(AppBarLayout layout) {
            return mDragCallback == null || mDragCallback.a(layout);
        }

        /** Shortened name of Behavior.DragCallback; a(layout) = canDrag(layout). */
        public abstract static class a_2 {
            public abstract boolean a(AppBarLayout appBarLayout);
        }
    }
}
