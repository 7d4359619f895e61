// Stand-in for me.relex.photodraweeview.PhotoDraweeView (an AAR-only library), working: a
// SimpleDraweeView that shows its image fitted in the view (FIT_CENTER), reports single taps to its
// OnViewTapListener, zooms in and out around the point on a double tap (1x, 1.75x, 3x) and pans the
// zoomed image by dragging. update(width, height) takes the loaded image's size and resets the zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private static final float[] SCALES = {1.0f, 1.75f, 3.0f};

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private int mImageWidth = -1;
    private int mImageHeight = -1;
    private OnViewTapListener mViewTapListener;
    private GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (hasHierarchy()) getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Only single taps, double taps and drags are detected here; the library's PhotoDraweeView
        // also zooms by pinching, which this stub does not.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null) mViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float next = SCALES[0];
                for (float s : SCALES) {
                    if (s > mScale + 0.01f) {
                        next = s;
                        break;
                    }
                }
                float factor = next / mScale;
                // The scale jumps straight to the next level, where the library animates the
                // double-tap zoom.
                mMatrix.postScale(factor, factor, e.getX(), e.getY());
                mScale = next;
                if (mScale == SCALES[0]) mMatrix.reset();
                clampPan();
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale <= 1f) return false;
                mMatrix.postTranslate(-distanceX, -distanceY);
                clampPan();
                invalidate();
                return true;
            }
        });
    }

    /** Keeps the zoomed view area over the image's area. */
    private void clampPan() {
        float[] v = new float[9];
        mMatrix.getValues(v);
        float w = getWidth(), h = getHeight();
        // The pan limits use the view's own size times the scale, and the image size stored by
        // update is never read, whereas the library bounds panning by the displayed image's
        // rectangle.
        float minX = w - w * mScale, minY = h - h * mScale;
        float tx = Math.min(0, Math.max(minX, v[Matrix.MTRANS_X]));
        float ty = Math.min(0, Math.max(minY, v[Matrix.MTRANS_Y]));
        mMatrix.postTranslate(tx - v[Matrix.MTRANS_X], ty - v[Matrix.MTRANS_Y]);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return mViewTapListener;
    }

    public void update(int imageInfoWidth, int imageInfoHeight) {
        mImageWidth = imageInfoWidth;
        mImageHeight = imageInfoHeight;
        mMatrix.reset();
        mScale = 1f;
        invalidate();
    }

    public float getScale() {
        return mScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector != null && mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
