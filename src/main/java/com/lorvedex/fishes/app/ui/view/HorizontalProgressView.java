/*
 * Draws a horizontal progress line whose length is the share mProgress / mMaxProgress of the
 * screen width, and can advance that progress by itself through a Handler. setIsLoading resets the
 * progress to zero and schedules run, which adds one step per delayMillis and redraws until
 * loading is cleared or the progress passes the maximum. setProgressTime spreads a whole run over
 * a given time, while setProgress sets a value directly and redraws.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Loger;

public class HorizontalProgressView extends ProgressBar implements Runnable{
    private static final String TAG = "HorizontalProgressView";

    /**
     * 画线的画笔
     */
    private final Paint mPaint;
    /**
     * 画线的宽度
     */
    private final int mCircleLineStrokeWidth = 15;
    /**
     * 进度字体的宽度
     */
    private final int mTxtStrokeWidth = 2;

    private final Context mContext;
    /**
     * 设置进度条中的最大进度
     */
    private int mMaxProgress = 100;
    /**
     * 设置进度条中开始进度
     */
    private int mProgress = 0;
    /**
     * w is the full screen width in pixels and is the length of a complete bar; whiteW is the 2dp
     * length of the marker drawn at whiteProgress.
     */
    int w, whiteW;
    int whiteProgress;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mPaint = new Paint();
        w = DensityUtils.getScreenW(context);
        whiteW=DensityUtils.dip2px(context,2);
        // The marker sits at one twentieth of the screen width, e.g. 1080 * 3 / 60 = 54 px.
        whiteProgress = w*3/60;
    }

    private Handler myHandler = new Handler();//共享主线程的Looper

    /**
     * 设置进度的时间(ms)
     *
     * @param t
     */
    public void setProgressTime(int t){
        progressTime=t;
        // The step interval is derived only here, so call setMaxProgress before this for the new
        // maximum to count; e.g. 60000 ms over 100 steps gives 600 ms per step.
        delayMillis = progressTime/mMaxProgress;
    }
    /**
     * 时间和进度通过距离和速度的公式联系
     */

    private  int progressTime = 60000;
    /**
     * 每前进一步的间隔时间(ms)
     */
    private long delayMillis = progressTime/mMaxProgress;
    /**
     * 是否正在加载进度
     */
    private boolean isLoading;

    public int getWhiteProgress(){
        return whiteProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 平滑
        mPaint.setAntiAlias(true);
        // 设置进度条的外面的颜色
        mPaint.setColor(Color.rgb(233, 233, 233));
        canvas.drawColor(Color.TRANSPARENT);
        // 设置线的宽度
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        // 设置空心
        mPaint.setStyle(Paint.Style.STROKE);
        // e.g. progress 50 of 100 on a 1080 px screen gives a 540 px line.
        float ww = (float) mProgress / mMaxProgress * w;

        // 画进度
        mPaint.setColor(mContext.getResources().getColor(R.color.c5c99ed));
        canvas.drawLine(0,0,ww,0,mPaint);
        // The marker is drawn only while the bar has not yet reached its position.
        if(ww<whiteProgress) {
            mPaint.setColor(mContext.getResources().getColor(R.color.c5c99ed));
            canvas.drawLine(whiteProgress, 0, whiteProgress + whiteW, 0, mPaint);
        }
    }

    /**
     * 获取到最大的进度
     *
     * @return
     */
    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 设置到最大的进度
     *
     * @param mMaxProgress
     */
    public void setMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

    /**
     * 设置当前的进度
     *
     * @param mProgress
     */
    @Override
    public void setProgress(int mProgress) {
        // Stores into this view's own field without calling super, so ProgressBar's built-in
        // progress is not changed.
        this.mProgress = mProgress;
        invalidate();
    }

    /**
     * 设置停止进度条
     */
    public void stopProgress() {
        isLoading = false;
        invalidate();
    }

    /**
     * 设置是否正在加载进度
     *
     * @param isLoading
     */

    public void setIsLoading(boolean isLoading) {
        mProgress = 0;
        this.isLoading = isLoading;
        // Removing a pending step first keeps a single chain of run calls; without it, repeated
        // calls would each add a chain and progress would advance several times per interval.
        myHandler.removeCallbacks(this);
        myHandler.postDelayed(this,delayMillis );

    }

    @Override
    public void run() {
        // stopProgress only clears the flag, so the step already posted ends here and nothing is
        // rescheduled.
        if(!isLoading){
            return;
        }
        // With a maximum of 100, the step that reaches 101 still reschedules, so the chain stops
        // after progress becomes 102.
        mProgress++;

        invalidate();


        //如果标志为true并且进度条没有完成，则继续
        if(isLoading && mProgress <= mMaxProgress+1) {
            //延时一段时间后再次执行

            myHandler.postDelayed(this, delayMillis);
        }
        Loger.e(TAG,"======" + mProgress);

    }
}
