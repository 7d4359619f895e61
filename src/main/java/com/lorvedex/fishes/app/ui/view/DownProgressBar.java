/*
 * Draws a horizontal bar inside the padding: a grey rounded track, a blue rounded fill whose width
 * is the progress share of the track, and the whole-number percentage centred in white.
 * setProgress clamps the value and redraws, and finishLoad and reset only pass 100 and 0 through
 * it. The height defaults to 16dp when the parent does not fix it.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载/上传进度条: a rounded bar filled to the progress (0 to 100) with the percentage written on
 * it. finishLoad shows it full; reset empties it for the next run.
 */
public class DownProgressBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int PROGRESS_COLOR = Color.parseColor("#0092FF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public DownProgressBar(Context context) {
        this(context, null);
    }

    public DownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Progress from 0 to 100; values outside are held to that range. */
    public void setProgress(float progress) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    /** Shows the bar full. */
    public void finishLoad() {
        setProgress(100f);
    }

    public void reset() {
        setProgress(0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp rounded to pixels (48 at density 3); resolveSize keeps it unless the spec is exact
        // or allows less.
        int defaultHeight = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height gives fully round ends.
        float radius = (bottom - top) / 2f;
        paint.setColor(TRACK_COLOR);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(PROGRESS_COLOR);
        // With an inner width of 200px and progress 25, the fill ends 50px from the left edge.
        rect.set(left, top, left + (right - left) * progress / 100f, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The cast truncates, so 99.9 shows as "99%".
        String text = (int) progress + "%";
        // Ascent is negative, so this shifts the baseline to centre the glyphs vertically on the
        // bar.
        float y = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, (left + right) / 2f, y, textPaint);
    }
}
