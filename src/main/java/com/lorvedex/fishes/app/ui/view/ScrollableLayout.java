/*
 * Measuring records the header's height plus margins as maxY. The last child is sized so that the
 * children after the header exactly fill the layout once the header is gone. onInterceptTouchEvent
 * decides whether a vertical drag belongs to this layout. onTouchEvent then scrolls by the
 * finger's movement, and the overridden scrollTo clamps every scroll to 0..maxY. lastY is shared
 * between intercepting and scrolling, so the first scroll step starts where the takeover happened.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child (the header) scrolls away before the content does: a drag
 * up first pushes the header out (up to its height, maxY), and only then reaches the list below;
 * a drag down brings the header back once the list under the finger is at its top. The children
 * after the header fill the layout's own height, the last one taking what the others leave.
 * The listener hears every scroll as (currentY, maxY).
 */
public class ScrollableLayout extends LinearLayout {

    private final int touchSlop;
    /**
     * Header height plus its vertical margins; nothing is added on the unspecified-height path,
     * where it keeps its last value.
     */
    private int maxY;
    private float downX, downY, lastY;
    private OnScrollListener onScrollListener;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // Unspecified height falls back to plain LinearLayout measuring, with no filling of the
        // remainder.
        if (count == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // LinearLayout children carry MarginLayoutParams, so the margins can be read directly.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int margins = lp.topMargin + lp.bottomMargin;
            // i > 0 keeps a lone child measured as the header rather than stretched.
            if (i == count - 1 && i > 0) {
                // The header is not counted in used. At height 1000 with a 300 px header and a 100
                // px tab row, the last child gets 900, so tab row plus list fill 1000 once the
                // header has scrolled out.
                int rest = Math.max(0, height - getPaddingTop() - getPaddingBottom() - used - margins);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(rest, MeasureSpec.EXACTLY));
            } else {
                // A negative lp.height, as with match or wrap, means the child is measured at its
                // natural height.
                child.measure(childWidthSpec, lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified);
                if (i == 0) {
                    maxY = child.getMeasuredHeight() + margins;
                } else {
                    used += child.getMeasuredHeight() + margins;
                }
            }
        }
        // Takes the full spec size in either exact or at-most mode.
        setMeasuredDimension(width, height);
        if (getScrollY() > maxY) {
            // A shorter header after remeasuring would leave the scroll past the new maxY, so it
            // is pulled back.
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Needs the slop and a mostly vertical move, so sideways swipes stay with the
                // children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    boolean up = dy < 0;
                    if ((up && getScrollY() < maxY)
                            || (!up && getScrollY() > 0 && !canChildScrollUp(this, (int) ev.getX(), (int) ev.getY() + getScrollY()))) {
                        // Restarting from here avoids a jump of the slop distance on the first
                        // scroll step.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming the down lets this layout get the rest of a touch that no child
                // consumed.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta: going from 500 to 480 scrolls by 20,
                // pushing the header out.
                int delta = (int) (lastY - event.getY());
                lastY = event.getY();
                scrollBy(0, delta);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture ends where the finger stops; nothing flings on.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy goes through here too. With maxY 300, a request of 350 lands at 300 and a
        // request of -20 at 0.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY);
        }
    }

    /** Whether some view under (x, y), in group's coordinates, can still scroll up. */
    private static boolean canChildScrollUp(ViewGroup group, int x, int y) {
        Rect rect = new Rect();
        // Goes from the last-drawn child backwards and skips children whose hit rect misses the
        // point.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            child.getHitRect(rect);
            if (!rect.contains(x, y)) {
                continue;
            }
            if (child.canScrollVertically(-1)) {
                return true;
            }
            if (child instanceof ViewGroup && canChildScrollUp((ViewGroup) child,
                    x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
