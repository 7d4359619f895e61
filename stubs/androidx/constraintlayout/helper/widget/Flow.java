// Stand-in for androidx.constraintlayout.helper.widget.Flow (androidx.constraintlayout, an AAR-only
// library): lines up the views it refers to from start to end, wrapping to a new row when one is
// full; the Flow itself is sized and placed like a child and its views are placed inside it.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Flow extends ConstraintHelper {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int WRAP_NONE = 0, WRAP_CHAIN = 1, WRAP_ALIGNED = 2;
    private int mHorizontalGap, mVerticalGap;

    public Flow(Context context) {
        super(context);
    }

    public Flow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Flow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalGap(int gap) {
        mHorizontalGap = gap;
        requestLayout();
    }

    public void setVerticalGap(int gap) {
        mVerticalGap = gap;
        requestLayout();
    }

    /** Measures the views in rows no wider than maxWidth; returns {width, height} of the rows. */
    public int[] measureRows(ConstraintLayout container, int maxWidth) {
        return arrange(container, maxWidth, 0, 0, false);
    }

    /** Places the views in rows inside this flow, at (x, y) in the container and width wide. */
    public void placeViews(ConstraintLayout container, int x, int y, int width) {
        arrange(container, width, x + getPaddingLeft(), y + getPaddingTop(), true);
    }

    private int[] arrange(ConstraintLayout container, int maxWidth, int originX, int originY, boolean place) {
        int innerMax = Math.max(0, maxWidth - getPaddingLeft() - getPaddingRight());
        int x = 0, y = 0, rowH = 0, widest = 0;
        for (int id : mIds) {
            View v = container.getViewById(id);
            if (v == null || v.getVisibility() == GONE) continue;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int wSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(innerMax, maxWidth > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
            int hSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(wSpec, hSpec);
            int w = v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && innerMax > 0 && x + w > innerMax) {
                x = 0;
                y += rowH + mVerticalGap;
                rowH = 0;
            }
            if (place) container.placeInFlow(v, originX + x + lp.leftMargin, originY + y + lp.topMargin);
            x += w + mHorizontalGap;
            widest = Math.max(widest, x - mHorizontalGap);
            rowH = Math.max(rowH, h);
        }
        return new int[]{widest + getPaddingLeft() + getPaddingRight(), y + rowH + getPaddingTop() + getPaddingBottom()};
    }
}
