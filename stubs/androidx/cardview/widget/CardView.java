// Stand-in for androidx.cardview.widget.CardView (androidx.cardview, an AAR-only library): a
// FrameLayout drawn as a rounded card (background colour, corner radius, elevation), clipping its
// content to the rounded outline.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private float mRadius;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike AndroidX, no card XML attributes (cardBackgroundColor, cardCornerRadius) are read,
     * and the default fill is white whatever the theme.
     */
    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            mBackground.setColor(Color.WHITE);
            super.setBackground(mBackground);
        }
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
        super.setBackground(mBackground);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mBackground.setColor(color);
        super.setBackground(mBackground);
    }

    public ColorStateList getCardBackgroundColor() {
        ColorStateList c = mBackground.getColor();
        return c != null ? c : ColorStateList.valueOf(Color.WHITE);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        mBackground.setCornerRadius(radius);
        invalidateOutline();
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    /**
     * These three setters do nothing here; in AndroidX they change the padding kept for the shadow
     * and corners.
     */
    public void setMaxCardElevation(float elevation) {
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
