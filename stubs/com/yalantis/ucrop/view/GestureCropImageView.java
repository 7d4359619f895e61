// Stand-in for the app's uCrop fork GestureCropImageView (working): pinch zooms and drags move the
// image; after a gesture the image is brought back over the crop rect. The shortened hooks that
// subclasses override: J(event) sees every touch first, H(e1, e2, dx, dy) is a drag (onScroll),
// I(event) a single tap, K(event) runs after each touch; L(matrix) tells the gesture image
// listener that the image moved or settled, also when the image is first placed in the view.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

public class GestureCropImageView extends CropImageView {
    private boolean mIsScaleEnabled = true;
    private boolean mIsRotateEnabled = true;
    @Nullable private GestureImageListener mGestureImageListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public interface GestureImageListener {
        void onImageMoved(@Nullable Matrix matrix);
    }

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                L(new Matrix(mCurrentImageMatrix));
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(@Nullable MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                H(e1 != null ? e1 : e2, e2, distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                I(e);
                return true;
            }
        }, null, true);
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mIsScaleEnabled = scaleEnabled;
    }

    public boolean isScaleEnabled() {
        return mIsScaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mIsRotateEnabled = rotateEnabled;
    }

    public boolean isRotateEnabled() {
        return mIsRotateEnabled;
    }

    public void setGestureImageListener(@Nullable GestureImageListener listener) {
        mGestureImageListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        J(event);
        mGestureDetector.onTouchEvent(event);
        if (mIsScaleEnabled) mScaleDetector.onTouchEvent(event);
        K(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) setImageToWrapCropBounds();
        return true;
    }

    /** Sees every touch event before the gesture detectors. */
    protected void J(MotionEvent event) {
    }

    /** A drag: moves the image. */
    protected void H(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        postTranslate(-distanceX, -distanceY);
        L(new Matrix(mCurrentImageMatrix));
    }

    /** A single tap. */
    protected void I(MotionEvent event) {
    }

    /** Runs after each touch event has been handled. */
    protected void K(MotionEvent event) {
    }

    /** Tells the gesture image listener that the image moved or settled. */
    public void L(@Nullable Matrix matrix) {
        if (mGestureImageListener != null) mGestureImageListener.onImageMoved(matrix);
    }

    @Override
    protected void h() {
        super.h();
        if (mBitmapLaidOut) L(new Matrix(mCurrentImageMatrix));
    }

    @Override
    protected void onImageWrapped() {
        L(new Matrix(mCurrentImageMatrix));
    }
}
