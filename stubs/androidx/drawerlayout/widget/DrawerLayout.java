// Stand-in for androidx.drawerlayout.widget.DrawerLayout (androidx.drawerlayout, an AAR-only library),
// working: the first child without a horizontal layout_gravity is the content and fills the layout;
// a child with layout_gravity start/left or end/right is a drawer, kept off its edge until opened.
// openDrawer/closeDrawer slide it in and out (animated or at once), telling DrawerListeners of the
// slide offset, the state (idle, settling) and when it is opened or closed; a tap on the content
// while a drawer is open closes it (unless locked open).
package androidx.drawerlayout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {
    public static final int STATE_IDLE = 0;
    /**
     * No code in this stub sets this state, because it has no edge swipe or finger drag of a
     * drawer; the library lets users drag drawers open and shut and reports STATE_DRAGGING while
     * they do.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    public static final int LOCK_MODE_UNDEFINED = 3;

    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    private final List<DrawerListener> mListeners = new ArrayList<>();
    private int mDrawerState = STATE_IDLE;
    private int mLockModeLeft = LOCK_MODE_UNLOCKED;
    private int mLockModeRight = LOCK_MODE_UNLOCKED;
    private int mScrimColor = DEFAULT_SCRIM_COLOR;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    // ---- listeners ----

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    public void removeDrawerListener(DrawerListener listener) {
        mListeners.remove(listener);
    }

    @Deprecated
    public void setDrawerListener(DrawerListener listener) {
        mListeners.clear();
        addDrawerListener(listener);
    }

    public void setScrimColor(int color) {
        mScrimColor = color;
        invalidate();
    }

    // ---- drawers ----

    private int absGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    boolean isDrawerView(View child) {
        int g = absGravity(((LayoutParams) child.getLayoutParams()).gravity);
        return (g & Gravity.LEFT) != 0 || (g & Gravity.RIGHT) != 0;
    }

    private boolean isLeft(View drawer) {
        return (absGravity(((LayoutParams) drawer.getLayoutParams()).gravity) & Gravity.LEFT) == Gravity.LEFT;
    }

    View findDrawerWithGravity(int gravity) {
        int wanted = absGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With two drawers on one edge this stub uses the first it finds, whereas the library
            // throws an IllegalStateException while measuring such a layout.
            if (isDrawerView(child) && absGravity(((LayoutParams) child.getLayoutParams()).gravity) == wanted) return child;
        }
        return null;
    }

    public void openDrawer(View drawerView) {
        openDrawer(drawerView, true);
    }

    public void openDrawer(View drawerView, boolean animate) {
        if (!isDrawerView(drawerView)) throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        moveDrawer(drawerView, 1f, animate);
    }

    public void openDrawer(int gravity) {
        openDrawer(gravity, true);
    }

    public void openDrawer(int gravity, boolean animate) {
        View drawerView = findDrawerWithGravity(gravity);
        if (drawerView == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        openDrawer(drawerView, animate);
    }

    public void closeDrawer(View drawerView) {
        closeDrawer(drawerView, true);
    }

    public void closeDrawer(View drawerView, boolean animate) {
        if (!isDrawerView(drawerView)) throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        moveDrawer(drawerView, 0f, animate);
    }

    public void closeDrawer(int gravity) {
        closeDrawer(gravity, true);
    }

    public void closeDrawer(int gravity, boolean animate) {
        View drawerView = findDrawerWithGravity(gravity);
        if (drawerView == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        closeDrawer(drawerView, animate);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The library's closeDrawers closes every drawer whatever its lock mode; this stub
            // leaves locked-open drawers where they are.
            if (isDrawerView(child) && getDrawerLockMode(child) != LOCK_MODE_LOCKED_OPEN) closeDrawer(child);
        }
    }

    public boolean isDrawerOpen(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).isOpen;
    }

    public boolean isDrawerOpen(int drawerGravity) {
        View drawerView = findDrawerWithGravity(drawerGravity);
        return drawerView != null && isDrawerOpen(drawerView);
    }

    public boolean isDrawerVisible(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).onScreen > 0;
    }

    public boolean isDrawerVisible(int drawerGravity) {
        View drawerView = findDrawerWithGravity(drawerGravity);
        return drawerView != null && isDrawerVisible(drawerView);
    }

    public void setDrawerLockMode(int lockMode) {
        setDrawerLockMode(lockMode, Gravity.LEFT);
        setDrawerLockMode(lockMode, Gravity.RIGHT);
    }

    public void setDrawerLockMode(int lockMode, int edgeGravity) {
        int g = absGravity(edgeGravity);
        if (g == Gravity.LEFT) mLockModeLeft = lockMode;
        else if (g == Gravity.RIGHT) mLockModeRight = lockMode;
        if (lockMode != LOCK_MODE_UNLOCKED) {
            View drawer = findDrawerWithGravity(g);
            if (drawer != null) {
                if (lockMode == LOCK_MODE_LOCKED_OPEN) openDrawer(drawer);
                else if (lockMode == LOCK_MODE_LOCKED_CLOSED) closeDrawer(drawer);
            }
        }
    }

    public int getDrawerLockMode(View drawerView) {
        return isLeft(drawerView) ? mLockModeLeft : mLockModeRight;
    }

    private void moveDrawer(final View drawer, final float target, boolean animate) {
        final LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.animator != null) lp.animator.cancel();
        if (!animate || !isLaidOut()) {
            setOnScreen(drawer, target);
            finishMove(drawer, target);
            return;
        }
        if (lp.onScreen == target) {
            finishMove(drawer, target);
            return;
        }
        setDrawerState(STATE_SETTLING);
        ValueAnimator animator = ValueAnimator.ofFloat(lp.onScreen, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOnScreen(drawer, (Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (lp.animator == animation) lp.animator = null;
                if (!canceled) finishMove(drawer, target);
            }
        });
        lp.animator = animator;
        animator.start();
    }

    private void finishMove(View drawer, float target) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        boolean open = target >= 1f;
        if (open != lp.isOpen) {
            lp.isOpen = open;
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                if (open) mListeners.get(i).onDrawerOpened(drawer);
                else mListeners.get(i).onDrawerClosed(drawer);
            }
        }
        setDrawerState(STATE_IDLE);
    }

    private void setOnScreen(View drawer, float offset) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (offset == lp.onScreen) return;
        lp.onScreen = offset;
        placeDrawer(drawer);
        for (int i = mListeners.size() - 1; i >= 0; i--) mListeners.get(i).onDrawerSlide(drawer, offset);
        invalidate();
    }

    private void setDrawerState(int state) {
        if (state == mDrawerState) return;
        mDrawerState = state;
        for (int i = mListeners.size() - 1; i >= 0; i--) mListeners.get(i).onDrawerStateChanged(state);
    }

    private void placeDrawer(View drawer) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        int width = drawer.getMeasuredWidth();
        int left = isLeft(drawer) ? -width + (int) (width * lp.onScreen) : getWidth() - (int) (width * lp.onScreen);
        drawer.offsetLeftAndRight(left - drawer.getLeft());
        drawer.setVisibility(lp.onScreen > 0 ? VISIBLE : INVISIBLE);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The library throws IllegalArgumentException unless both specs are EXACTLY (outside edit
        // mode); this stub takes the size from a spec of any mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (isDrawerView(child)) {
                // The library also subtracts a minimum drawer margin of 64dp from the width a
                // drawer may take, so a MATCH_PARENT drawer leaves a strip of content showing;
                // here such a drawer can span the whole layout.
                int wSpec = getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
                int hSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(wSpec, hSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(widthSize - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightSize - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (isDrawerView(child)) {
                int childWidth = child.getMeasuredWidth();
                int childLeft = isLeft(child) ? -childWidth + (int) (childWidth * lp.onScreen) : width - (int) (childWidth * lp.onScreen);
                // Drawers are always placed from the top margin here, while the library also
                // honours a drawer's vertical gravity and places it at the bottom or centre when
                // asked.
                child.layout(childLeft, lp.topMargin, childLeft + childWidth, lp.topMargin + child.getMeasuredHeight());
                child.setVisibility(lp.onScreen > 0 ? VISIBLE : INVISIBLE);
            } else {
                child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + child.getMeasuredWidth(), lp.topMargin + child.getMeasuredHeight());
            }
        }
    }

    private float maxOnScreen() {
        float max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) max = Math.max(max, ((LayoutParams) child.getLayoutParams()).onScreen);
        }
        return max;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!isDrawerView(child)) {
            float scrim = maxOnScreen();
            if (scrim > 0) {
                int alpha = (int) (((mScrimColor & 0xff000000) >>> 24) * scrim);
                canvas.drawColor(alpha << 24 | (mScrimColor & 0xffffff));
            }
        }
        return result;
    }

    // ---- touch: a tap on the content closes an open drawer ----

    private View openDrawerUnder(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && ((LayoutParams) child.getLayoutParams()).onScreen > 0) {
                if (x < child.getLeft() || x > child.getRight()) return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The library also intercepts so that drags can start at the edges, and it peeks a closed
        // drawer on a touch held near its edge; here only the tap that closes an open drawer is
        // caught.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && openDrawerUnder(ev.getX()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drawer = openDrawerUnder(ev.getX());
        if (drawer == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getDrawerLockMode(drawer) != LOCK_MODE_LOCKED_OPEN) {
            closeDrawers();
        }
        return true;
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        float onScreen;
        boolean isOpen;
        ValueAnimator animator;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            this(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }
}
