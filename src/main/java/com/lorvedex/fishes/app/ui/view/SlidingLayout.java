/*
 * Turns a rightward drag into a slide of the activity's content and, when the drag ends, either
 * finishes the activity or returns the content to its place. bindActivity must run first, because
 * both touch handlers pass every event to FrameLayout while mContentView is null.
 * onInterceptTouchEvent records the down point, decides mCanSwipe and takes over the gesture once
 * it moves clearly to the right. onTouchEvent then moves the content, and on up or cancel it picks
 * a target for slideTo. Both handlers share one VelocityTracker, which is cleared on each down and
 * recycled when the gesture ends.
 */
package com.lorvedex.fishes.app.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑退出: bindActivity puts the activity's whole window content inside this layout, and a drag to
 * the right that starts at the left edge (anywhere on the screen when full-screen swipe back is on)
 * slides the content along with the finger. Let go past a third of the width, or with a fast fling
 * to the right, and the content slides out and the activity finishes; otherwise it slides back.
 */
public class SlidingLayout extends FrameLayout {

    /**
     * Width of the left-edge strip where a swipe may start; at density 3 the constructor turns it
     * into (int) (24 * 3 + 0.5) = 72 px.
     */
    private static final int EDGE_SIZE_DP = 24;
    /**
     * Converted to pixels per second and compared with getXVelocity; at density 2 it becomes 800
     * px/s.
     */
    private static final int MIN_FLING_VELOCITY_DP = 400;
    /**
     * Milliseconds for both the closing and the returning slide.
     */
    private static final long ANIMATION_DURATION = 200;

    private Activity mActivity;
    /**
     * The window content moved in by bindActivity, and the only view that is translated.
     */
    private View mContentView;
    private boolean mEnableFullScreenSwipeBack;

    private final int mTouchSlop;
    private final int mEdgeSize;
    private final int mMinFlingVelocity;
    /**
     * Screen coordinates of the down event; each move's dx and dy are measured from them.
     */
    private float mDownX, mDownY;
    private boolean mCanSwipe;
    /**
     * Set once this layout owns the gesture; only then does a move translate the content and an up
     * pick a target.
     */
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgeSize = (int) (EDGE_SIZE_DP * density + 0.5f);
        mMinFlingVelocity = (int) (MIN_FLING_VELOCITY_DP * density + 0.5f);
    }

    /**
     * Moves the activity's window content (the decor view's child) into this layout and puts this
     * layout in its place. Call it after setContentView.
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View child = decorView.getChildAt(0);
        // mActivity is already set, but mContentView stays null, so touches keep passing straight
        // through.
        if (child == null) {
            return;
        }
        // The child must leave the decor view first, because a view with a parent cannot be added
        // to another one.
        decorView.removeView(child);
        addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView = child;
    }

    /** true: a swipe may start anywhere on the screen; false (the default): only at the left edge. */
    public void setEnableFullScreenSwipeBack(boolean enableFullScreenSwipeBack) {
        mEnableFullScreenSwipeBack = enableFullScreenSwipeBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                // getX is relative to this layout; with mEdgeSize 72, a down at x 50 may swipe and
                // one at x 100 may not unless full-screen mode is on.
                mCanSwipe = mEnableFullScreenSwipeBack || ev.getX() < mEdgeSize;
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // With slop 16, a move of dx 20, dy 5 is taken, but dx 20, dy 30 is not; a
                // leftward dx is never taken.
                if (mCanSwipe && dx > mTouchSlop && dx > Math.abs(dy)) {
                    mDragging = true;
                    // Returning true sends the children a cancel, and the rest of the gesture
                    // comes to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mContentView == null) {
            return super.onTouchEvent(event);
        }
        // Resetting on a down keeps an earlier gesture's movement out of the fling velocity.
        trackVelocity(event, event.getActionMasked() == MotionEvent.ACTION_DOWN);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reaches here only when no child takes the touch.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // Returning false here means this layout gets no more events of this gesture.
                mCanSwipe = mEnableFullScreenSwipeBack || event.getX() < mEdgeSize;
                return mCanSwipe;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                if (!mDragging && mCanSwipe && dx > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The max clamps a drag back past the start to 0, so the content never moves
                    // left.
                    mContentView.setTranslationX(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float velocity = 0;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.computeCurrentVelocity(1000);
                        velocity = mVelocityTracker.getXVelocity();
                    }
                    // Cancel always slides back. With a width of 1080, a translation of 400 (over
                    // 360) closes, and so does a translation of 200 with a velocity of 900 px/s
                    // (over 800).
                    boolean close = event.getActionMasked() == MotionEvent.ACTION_UP
                            && (mContentView.getTranslationX() > getWidth() / 3f || velocity > mMinFlingVelocity);
                    slideTo(close ? getWidth() : 0, close);
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void slideTo(float target, final boolean finish) {
        // The slide starts from the current offset and always takes 200 ms, however far it has to
        // go.
        ValueAnimator animator = ValueAnimator.ofFloat(mContentView.getTranslationX(), target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mContentView.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The isFinishing check keeps the activity from being finished a second time.
                if (finish && mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                    // The content has already slid out, so the window's own exit animation is
                    // turned off.
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        });
        animator.start();
    }

    private void trackVelocity(MotionEvent event, boolean reset) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
