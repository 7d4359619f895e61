/*
 * Splits the padded height into equal slots, one per letter of b. A touch maps to a slot index,
 * which is stored in choose. onDraw reads choose to colour and bold that letter. The listener is
 * called only when the index changes to a valid slot. Lifting or cancelling the touch clears the
 * mark.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: the letters of b from top to bottom; touching or dragging over a letter reports it
 * to the listener and marks it. b may be replaced (Japanese lists use their own initials).
 */
public class SideBar extends View {

    /**
     * Static, so a replacement applies to every SideBar, taking effect at the next draw or touch.
     */
    public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means no letter is marked.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Uses scaledDensity, so the 12 text size follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = b;
        if (letters.length == 0) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Integer division leaves the spare pixels at the bottom; 540 px over 27 letters gives 20
        // px each.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#0092FF") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float x = getWidth() / 2f;
            // Puts the baseline so the glyphs are centred in the slot, since the ascent is
            // negative.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        String[] letters = b;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (letters.length == 0 || height <= 0) {
            return super.dispatchTouchEvent(event);
        }
        // At y 250, with no padding and a height of 540, 250/540*27 = 12.5 truncates to slot 12,
        // which is "M" in the default set. Slightly above the top truncates to 0.
        int c = (int) ((event.getY() - getPaddingTop()) / height * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // Moving within the same letter, or past either end, does not notify the listener.
                if (c != choose && c >= 0 && c < letters.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                    }
                    invalidate();
                }
                break;
        }
        super.dispatchTouchEvent(event);
        // Always reports the event as handled, so the bar keeps getting the moves of the gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
