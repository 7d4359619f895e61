// Stand-in for androidx.constraintlayout.helper.widget.Layer (androidx.constraintlayout, an AAR-only
// library): after layout it covers the views it refers to, plus its own padding, so it can take
// their clicks; its visibility is given to those views. A Layer that refers to nothing is laid out
// like any other child.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Layer extends ConstraintHelper {
    public Layer(Context context) {
        super(context);
    }

    public Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Layer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIds.length == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Sets the layer's bounds to the union of its views' bounds, grown by its padding. */
    public void updatePostLayout(ConstraintLayout container) {
        int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r = Integer.MIN_VALUE, b = Integer.MIN_VALUE;
        for (int id : mIds) {
            View v = container.getViewById(id);
            if (v == null || v.getVisibility() == GONE) continue;
            l = Math.min(l, v.getLeft());
            t = Math.min(t, v.getTop());
            r = Math.max(r, v.getRight());
            b = Math.max(b, v.getBottom());
        }
        if (l > r) {
            layout(0, 0, 0, 0);
            return;
        }
        l -= getPaddingLeft();
        t -= getPaddingTop();
        r += getPaddingRight();
        b += getPaddingBottom();
        measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        layout(l, t, r, b);
    }
}
