// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (androidx.coordinatorlayout, an
// AAR-only library). Children with a layout_gravity sit over the others as in a FrameLayout; the
// rest are stacked top to bottom, and stacked MATCH_PARENT-tall children share the height left
// over. A child whose class names a default behavior (AppBarLayout) gets it, and behaviors are
// told of layout. An app bar is as tall as its content; a list below it that scrolls moves it away
// first and brings it back when pulled down at its top (nested scrolling). Shortened names the app
// calls: c_2 = Behavior, f_2 = LayoutParams (f() = getBehavior()).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A view that brings its own behavior (AppBarLayout does). */
    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.mBehavior == null && child instanceof AttachedBehavior) lp.setBehavior(((AttachedBehavior) child).getBehavior());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        int stacked = 0, fillers = 0, maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!overlays(lp) && lp.height == LayoutParams.MATCH_PARENT && hMode != MeasureSpec.UNSPECIFIED) {
                fillers++;
                continue;
            }
            // An app bar as tall as its content may be taller than this layout: it scrolls away (as AppBarLayout's Behavior measures it).
            boolean bar = child instanceof com.google.android.material.appbar.AppBarLayout && lp.height == LayoutParams.WRAP_CONTENT;
            measureChildWithMargins(child, widthMeasureSpec, 0, bar ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightMeasureSpec,
                    overlays(lp) || bar ? 0 : stacked);
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!overlays(lp)) stacked += h;
            else maxH = Math.max(maxH, h);
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        int hSize = MeasureSpec.getSize(heightMeasureSpec) - padH;
        int left = Math.max(0, hSize - stacked);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (overlays(lp) || lp.height != LayoutParams.MATCH_PARENT || hMode == MeasureSpec.UNSPECIFIED) continue;
            int share = Math.max(0, (lp.mScrolling ? hSize - pinnedAbove(i) : left / fillers) - lp.topMargin - lp.bottomMargin);
            int wSpec = getChildMeasureSpec(widthMeasureSpec, padW + lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(wSpec, MeasureSpec.makeMeasureSpec(share, MeasureSpec.EXACTLY));
            stacked += share + lp.topMargin + lp.bottomMargin;
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(resolveSize(Math.max(maxW + padW, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(Math.max(stacked, maxH) + padH, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    // Nested scrolling from a list below the app bar: scrolling up moves the bar away first, and
    // what the list leaves when pulled down at its top brings the bar back.
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && appBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0) consumed[1] = moveBar(-dy);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) moveBar(-dyUnconsumed);
    }

    /** Moves the app bar by [by] pixels within its range; returns how far it moved, as scroll (up is positive). */
    private int moveBar(int by) {
        View bar = appBar();
        Behavior attached = bar == null ? null : ((LayoutParams) bar.getLayoutParams()).mBehavior;
        if (!(attached instanceof com.google.android.material.appbar.AppBarLayout.Behavior)) return 0;
        com.google.android.material.appbar.AppBarLayout.Behavior behavior = (com.google.android.material.appbar.AppBarLayout.Behavior) attached;
        int before = behavior.getTopAndBottomOffset();
        behavior.setTopAndBottomOffset(before + by);
        return before - behavior.getTopAndBottomOffset();
    }

    private com.google.android.material.appbar.AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof com.google.android.material.appbar.AppBarLayout && getChildAt(i).getVisibility() != GONE)
                return (com.google.android.material.appbar.AppBarLayout) getChildAt(i);
        }
        return null;
    }

    /** The height of the stacked views above [index] that stay when they have scrolled away as far as they can. */
    private int pinnedAbove(int index) {
        int pinned = 0;
        for (int i = 0; i < index; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || overlays((LayoutParams) child.getLayoutParams())) continue;
            int range = child instanceof com.google.android.material.appbar.AppBarLayout ? ((com.google.android.material.appbar.AppBarLayout) child).getTotalScrollRange() : 0;
            pinned += child.getMeasuredHeight() - range;
        }
        return pinned;
    }

    private static boolean overlays(LayoutParams lp) {
        return lp.gravity != Gravity.NO_GRAVITY;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop(), below = y;
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (overlays(lp)) {
                int g = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection());
                int left, top;
                switch (g & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.RIGHT:
                        left = width - getPaddingRight() - lp.rightMargin - w;
                        break;
                    case Gravity.CENTER_HORIZONTAL:
                        left = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight() - w) / 2 + lp.leftMargin - lp.rightMargin;
                        break;
                    default:
                        left = getPaddingLeft() + lp.leftMargin;
                }
                switch (g & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.BOTTOM:
                        top = height - getPaddingBottom() - lp.bottomMargin - h;
                        break;
                    case Gravity.CENTER_VERTICAL:
                        top = getPaddingTop() + (height - getPaddingTop() - getPaddingBottom() - h) / 2 + lp.topMargin - lp.bottomMargin;
                        break;
                    default:
                        top = getPaddingTop() + lp.topMargin;
                }
                child.layout(left, top, left + w, top + h);
            } else {
                int top = (lp.mScrolling ? below : y) + lp.topMargin;
                child.layout(getPaddingLeft() + lp.leftMargin, top, getPaddingLeft() + lp.leftMargin + w, top + h);
                y = top + h + lp.bottomMargin;
            }
            if (lp.mBehavior != null) lp.mBehavior.onLayoutChild(this, child, getLayoutDirection());
            if (!overlays(lp)) below = child.getBottom() + lp.bottomMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    /** Shortened name of LayoutParams; it carries all of LayoutParams' members. */
    public static class f_2 extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        public int anchorGravity = Gravity.NO_GRAVITY;
        Behavior mBehavior;
        /** layout_behavior names the scrolling-view behavior: the view sits below the app bar and follows it. */
        boolean mScrolling;

        public f_2(int width, int height) {
            super(width, height);
        }

        f_2(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
            String behavior = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_behavior");
            mScrolling = behavior != null && behavior.endsWith("ScrollingViewBehavior");
        }

        public f_2(ViewGroup.MarginLayoutParams p) {
            super(p);
        }

        public f_2(ViewGroup.LayoutParams p) {
            super(p);
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        /** Shortened name of getBehavior(). */
        public c_2 f() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior == behavior) return;
            if (mBehavior != null) mBehavior.onDetachedFromLayoutParams();
            mBehavior = behavior;
            if (behavior != null) behavior.onAttachedToLayoutParams(this);
        }
    }

    public static class LayoutParams extends f_2 {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(LayoutParams p) {
            super((ViewGroup.MarginLayoutParams) p);
            gravity = p.gravity;
            anchorGravity = p.anchorGravity;
            mBehavior = p.mBehavior;
            mScrolling = p.mScrolling;
        }

        public LayoutParams(ViewGroup.MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }

    /** Shortened name of Behavior; it carries all of Behavior's members. */
    public abstract static class c_2<V extends View> {
        public c_2() {
        }

        public c_2(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(f_2 params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        /** Called after the layout has placed the child; true if the behavior moved it. */
        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }

    public abstract static class Behavior<V extends View> extends c_2<V> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
