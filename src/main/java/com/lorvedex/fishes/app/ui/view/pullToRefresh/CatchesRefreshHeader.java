/*
 * A pull-to-refresh header for SmartRefreshLayout that slides a background image across the screen
 * and cycles an icon through three drawables. While the user pulls, the icon is picked from
 * maxHeadHeight, and the pull and release callbacks are passed on to an optional GestureListener.
 * When the layout starts its refresh animation, an endlessly repeating translation animator
 * starts. A background thread then posts an icon change to the main-thread handler every 200 ms.
 * onFinish cancels the animator and clears the flag that ends that loop, and a state change to
 * None or PullDownToRefresh puts the background back at offset 0.
 */
package com.lorvedex.fishes.app.ui.view.pullToRefresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.SystemTool;

public class CatchesRefreshHeader extends FrameLayout implements RefreshHeader {
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    private String tag = this.getClass().getSimpleName();

    /**
     * Built once in initView and reused for every refresh: onStartAnimator starts it and onFinish
     * cancels it.
     */
    private ObjectAnimator bgAnimator;
    private int screenWidth;

    private GestureListener mGestureListener;

    /**
     * A Handler made without a Looper binds to the looper of the thread that constructs this view,
     * and the icon updates posted by AnimationTask run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Volatile because onStartAnimator and onFinish write it on the calling thread, while the
     * AnimationTask thread reads it in its loop; without volatile that loop might never see false.
     */
    private volatile boolean animFlag = false;
    /**
     * Only ever incremented, inside runnables posted to mHandler; getResId reduces it modulo 3, so
     * the shown icon cycles 1, 2, 3, 1, and so on.
     */
    private int animIndex = 0;

    public CatchesRefreshHeader(Context context) {
        this(context, null);
    }

    public CatchesRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatchesRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this FrameLayout. ButterKnife
        // then fills ivBackground and ivIcon, which must happen before the animator below is
        // built, because the animator targets ivBackground.
        View view = View.inflate(getContext(), R.layout.refresh_header, this);
        ButterKnife.bind(this, view);

        screenWidth = SystemTool.getScreenWidth(getContext());
        // Moves from +screenWidth to -screenWidth, so the image enters at the right edge and
        // leaves at the left. On a 1080 px wide screen that is 2160 px of travel every 2000 ms,
        // restarting from the right each time.
        bgAnimator = ObjectAnimator.ofFloat(ivBackground, "translationX", screenWidth, -1 * screenWidth);
        bgAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bgAnimator.setRepeatMode(ValueAnimator.RESTART);
        bgAnimator.setInterpolator(new LinearInterpolator());
        bgAnimator.setDuration(2000);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Each call starts a new polling thread. The flag is set before the thread starts so that its
     * first loop check already sees true and does not exit at once.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        bgAnimator.start();

        animFlag = true;
        new Thread(new AnimationTask()).start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Clearing the flag ends the polling loop only after its current 200 ms sleep, so one more
        // icon change may still be posted. In SmartRefreshLayout the returned 200 is the delay in
        // milliseconds before the header closes.
        bgAnimator.cancel();
        animFlag = false;
        return 200;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these two states reset the slide; other states leave ivBackground wherever the
        // animator last put it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                ivBackground.setTranslationX(0);
                break;
        }
    }

    /**
     * Lets an owner watch drag progress; setGestureListener stores it, and the header passes the
     * arguments through unchanged.
     */
    public interface GestureListener {

        void onPullingDown(float fraction, int maxHeadHeight, int headHeight, int extendHeight);

        void onReleasing(float fraction, int maxHeadHeight, int headHeight, int extendHeight);
    }

    @Override
    public void onPullingDown(float fraction, int maxHeadHeight, int headHeight, int extendHeight) {
        // The icon depends on maxHeadHeight modulo 3, not on the drag fraction. For example, a
        // maxHeadHeight of 300 gives remainder 0, so icon1, and 301 gives icon2.
        ivIcon.setImageResource(getResId(maxHeadHeight));

        // The listener is null until setGestureListener is called, and the pull is then only
        // shown, not passed on.
        if (mGestureListener != null) {
            mGestureListener.onPullingDown(fraction, maxHeadHeight, headHeight, extendHeight);
        }
    }

    @Override
    public void onReleasing(float fraction, int maxHeadHeight, int headHeight, int extendHeight) {
        if (mGestureListener != null) {
            mGestureListener.onReleasing(fraction, maxHeadHeight, headHeight, extendHeight);
        }
    }

    // 刷新期间每 200ms 轮换一次图标
    private class AnimationTask implements Runnable {
        /**
         * Each pass posts one icon change and then sleeps 200 ms. The posted runnable reads
         * animIndex on the handler thread when it runs, not when it is posted.
         */
        @Override
        public void run() {
            while (animFlag) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ivIcon.setImageResource(getResId(animIndex ++));
                    }
                });
                SystemClock.sleep(200);
            }
        }
    }

    private int getResId(int index) {
        int result;
        // Java's % keeps the sign of the dividend, so negative indices fall to the default case.
        // For example, 5 gives 2, so icon3, and -1 gives -1, so icon1.
        switch (index % 3) {
            case 1:
                result = R.drawable.refresh_header_icon2;
                break;
            case 2:
                result = R.drawable.refresh_header_icon3;
                break;
            case 0:
            default:
                result = R.drawable.refresh_header_icon1;
        }
        return result;
    }

    public void setGestureListener(GestureListener mGestureListener) {
        this.mGestureListener = mGestureListener;
    }
}
