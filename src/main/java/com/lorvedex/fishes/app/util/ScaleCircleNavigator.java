/*
 * Draws the dots for a MagicIndicator from two values kept by the pager callbacks: currentIndex,
 * the page being left, and currentOffset, how far the swipe toward the next page has gone. onDraw
 * blends each dot's size and colour from these two values. The dots sit in a row centred in the
 * view, each in a slot two max radii wide plus the gap. A tap picks the dot whose centre is
 * nearest in x. After setCircleCount, notifyDataSetChanged measures and draws the view again for
 * the new count.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots for a MagicIndicator, one per page: the current page's dot is drawn larger and in
 * the selected colour, and the dots grow and shrink as the pages are swiped. A tap on a dot
 * reports its index to the click listener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final float minRadius;
    private final float maxRadius;
    private final float circleSpacing;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int currentIndex;
    /**
     * Ranges from 0 at the start of a swipe toward 1 as the next page comes in.
     */
    private float currentOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleClickListener circleClickListener;
    private float downX, downY;
    /**
     * The furthest a finger may move on either axis between down and up and still count as a tap.
     */
    private final int touchSlop;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Sizes are given in dp and turned into pixels; at density 2 a dot runs from a 6 px to an
        // 8 px radius, with 16 px gaps.
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        circleSpacing = 8 * density;
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCircleCount(int circleCount) {
        // This neither measures nor redraws the view; notifyDataSetChanged does both.
        this.circleCount = circleCount;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float rowWidth() {
        // Each dot gets a full max-size slot, so the row's width stays the same while the dots
        // grow and shrink; 3 dots at density 2 give 3*16 + 2*16 = 80 px.
        return circleCount <= 0 ? 0 : circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing;
    }

    /** The centre x of dot i. */
    private float circleX(int i) {
        // Centres the row in the view's full width: with a width of 100 and a row of 80, start is
        // 10, dot 0 is at 18 and dot 1 is at 50.
        float start = (getWidth() - rowWidth()) / 2f;
        return start + maxRadius + i * (maxRadius * 2 + circleSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets the parent's measure spec cap or override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // How selected the dot is: 1 for the current page, sliding to the next one as it is swiped.
            float selected = 0;
            // Example: on index 2 with offset 0.3, dot 2 gets 0.7 (radius 3.7 dp, selected colour)
            // and dot 3 gets 0.3 (radius 3.3 dp, normal colour).
            if (i == currentIndex) {
                selected = 1 - currentOffset;
            } else if (i == currentIndex + 1) {
                selected = currentOffset;
            }
            float radius = minRadius + (maxRadius - minRadius) * selected;
            // The colour flips at the halfway point of the swipe, so exactly one dot has the
            // selected colour, except at an offset of exactly 0.5.
            paint.setColor(selected >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(circleX(i), cy, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning false when no listener is set gives up the gesture, so this view
                // receives no further events from it.
                return circleClickListener != null;
            case MotionEvent.ACTION_UP:
                if (circleClickListener != null && Math.abs(event.getX() - downX) <= touchSlop
                        && Math.abs(event.getY() - downY) <= touchSlop) {
                    int nearest = -1;
                    float best = Float.MAX_VALUE;
                    // Only x is compared, so a tap anywhere in the view's height, even between
                    // dots, picks the closest one.
                    for (int i = 0; i < circleCount; i++) {
                        float distance = Math.abs(circleX(i) - event.getX());
                        if (distance < best) {
                            best = distance;
                            nearest = i;
                        }
                    }
                    if (nearest >= 0) {
                        circleClickListener.onClick(nearest);
                    }
                }
                return true;
            default:
                // Move, cancel and other actions go to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentIndex = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // A settled page shows no blend toward the next page.
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        requestLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /** Takes in a new dot count. */
    @Override
    public void notifyDataSetChanged() {
        if (currentIndex >= circleCount) {
            // Keeps the current dot inside the new count; with no dots it becomes 0.
            currentIndex = Math.max(0, circleCount - 1);
        }
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
