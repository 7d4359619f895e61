// Stand-in for com.google.android.material.card.MaterialCardView (Material Components, an AAR-only
// library): a CardView that can also draw a stroke round its rounded outline.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Draws the stroke itself over the content, inset by half its width and following the card's
 * corner radius. setChecked only stores the flag and refreshes drawable state, adding no checked
 * state or check icon of its own.
 */
public class MaterialCardView extends CardView {
    private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStrokeWidth;
    private ColorStateList mStrokeColor;
    private boolean mChecked;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStroke.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        setStrokeColor(ColorStateList.valueOf(strokeColor));
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public int getStrokeColor() {
        return mStrokeColor == null ? 0 : mStrokeColor.getDefaultColor();
    }

    public ColorStateList getStrokeColorStateList() {
        return mStrokeColor;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        refreshDrawableState();
    }

    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (mStrokeWidth <= 0 || mStrokeColor == null) return;
        mStroke.setStrokeWidth(mStrokeWidth);
        mStroke.setColor(mStrokeColor.getColorForState(getDrawableState(), mStrokeColor.getDefaultColor()));
        float half = mStrokeWidth / 2f;
        canvas.drawRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), getRadius(), getRadius(), mStroke);
    }
}
