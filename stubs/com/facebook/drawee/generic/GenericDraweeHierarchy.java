// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco is AAR-only),
// working: its top-level drawable, which a drawee view shows, draws in the view's bounds the
// placeholder until the controller sets the image, then the image (faded in over fadeDuration),
// or the failure (else the placeholder) image when loading failed, or the retry image while a tap
// may retry; each with its own scale type; all clipped to a circle or rounded corners per the
// rounding params, with their border.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;

/**
 * The controller's calls only set mState, the image and mFadeStart, then invalidate.
 * RootDrawable.draw reads these on each frame. During a fade it draws the placeholder at the
 * remaining alpha under the image and invalidates itself until the fade reaches 1. For example,
 * with 300 ms, at 150 ms the placeholder draws at 0.5 and the image at 0.5. Unlike the library,
 * there is no background, progress-bar or overlay layer. Failure and retry switch at once, with no
 * fade.
 */
public class GenericDraweeHierarchy implements SettableDraweeHierarchy {
    private static final int STATE_PLACEHOLDER = 0;
    private static final int STATE_IMAGE = 1;
    private static final int STATE_FAILURE = 2;
    private static final int STATE_RETRY = 3;

    private final Resources mResources;
    private Drawable mPlaceholderImage;
    private ScalingUtils.ScaleType mPlaceholderScaleType;
    private Drawable mFailureImage;
    private ScalingUtils.ScaleType mFailureScaleType;
    private Drawable mRetryImage;
    private ScalingUtils.ScaleType mRetryScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
    private ScalingUtils.ScaleType mActualImageScaleType;
    private PointF mActualImageFocusPoint;
    private RoundingParams mRoundingParams;
    private int mFadeDuration;

    private Drawable mActualImage;
    private int mState = STATE_PLACEHOLDER;
    private long mFadeStart = -1;
    private final RootDrawable mTopLevelDrawable = new RootDrawable();

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        mResources = builder.mResources;
        mFadeDuration = builder.mFadeDuration;
        mPlaceholderImage = builder.mPlaceholderImage;
        mPlaceholderScaleType = builder.mPlaceholderImageScaleType;
        mFailureImage = builder.mFailureImage;
        mFailureScaleType = builder.mFailureImageScaleType;
        mActualImageScaleType = builder.mActualImageScaleType;
        mActualImageFocusPoint = builder.mActualImageFocusPoint;
        mRoundingParams = builder.mRoundingParams;
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return mTopLevelDrawable;
    }

    // ---- SettableDraweeHierarchy: what the controller sets ----

    @Override
    public void reset() {
        mActualImage = null;
        mState = STATE_PLACEHOLDER;
        mFadeStart = -1;
        mTopLevelDrawable.invalidateSelf();
    }

    @Override
    public void setImage(Drawable drawable, float progress, boolean immediate) {
        mActualImage = drawable;
        mState = STATE_IMAGE;
        mFadeStart = immediate || mFadeDuration <= 0 ? -1 : SystemClock.uptimeMillis();
        mTopLevelDrawable.invalidateSelf();
    }

    /**
     * Does nothing, since this stub has no progress bar. The library shows the progress on its
     * progress-bar drawable.
     */
    @Override
    public void setProgress(float progress, boolean immediate) {
    }

    @Override
    public void setFailure(Throwable throwable) {
        mState = STATE_FAILURE;
        mFadeStart = -1;
        mTopLevelDrawable.invalidateSelf();
    }

    @Override
    public void setRetry(Throwable throwable) {
        mState = STATE_RETRY;
        mFadeStart = -1;
        mTopLevelDrawable.invalidateSelf();
    }

    // ---- settings ----

    public void setFadeDuration(int durationMs) {
        mFadeDuration = durationMs;
    }

    public int getFadeDuration() {
        return mFadeDuration;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        mActualImageScaleType = scaleType;
        mTopLevelDrawable.invalidateSelf();
    }

    public ScalingUtils.ScaleType getActualImageScaleType() {
        return mActualImageScaleType;
    }

    public void setActualImageFocusPoint(PointF focusPoint) {
        mActualImageFocusPoint = focusPoint;
        mTopLevelDrawable.invalidateSelf();
    }

    public void setPlaceholderImage(Drawable drawable) {
        mPlaceholderImage = drawable;
        mTopLevelDrawable.invalidateSelf();
    }

    public void setPlaceholderImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        mPlaceholderScaleType = scaleType;
        setPlaceholderImage(drawable);
    }

    public void setPlaceholderImage(int resourceId) {
        setPlaceholderImage(mResources.getDrawable(resourceId, null));
    }

    public void setPlaceholderImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        setPlaceholderImage(mResources.getDrawable(resourceId, null), scaleType);
    }

    public boolean hasPlaceholderImage() {
        return mPlaceholderImage != null;
    }

    public void setFailureImage(Drawable drawable) {
        mFailureImage = drawable;
        mTopLevelDrawable.invalidateSelf();
    }

    public void setFailureImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        mFailureScaleType = scaleType;
        setFailureImage(drawable);
    }

    public void setFailureImage(int resourceId) {
        setFailureImage(mResources.getDrawable(resourceId, null));
    }

    public void setFailureImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        setFailureImage(mResources.getDrawable(resourceId, null), scaleType);
    }

    public void setRetryImage(Drawable drawable) {
        mRetryImage = drawable;
        mTopLevelDrawable.invalidateSelf();
    }

    public void setRetryImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        mRetryScaleType = scaleType;
        setRetryImage(drawable);
    }

    public void setRetryImage(int resourceId) {
        setRetryImage(mResources.getDrawable(resourceId, null));
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
        mTopLevelDrawable.invalidateSelf();
    }

    public RoundingParams getRoundingParams() {
        return mRoundingParams;
    }

    // ---- drawing ----

    private final class RootDrawable extends Drawable {
        private final Matrix mMatrix = new Matrix();
        private final Path mPath = new Path();
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mAlpha = 255;
        private ColorFilter mColorFilter;

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty()) return;
            int save = canvas.save();
            RoundingParams rounding = mRoundingParams;
            boolean clipped = false;
            if (rounding != null) {
                mPath.reset();
                if (rounding.getRoundAsCircle()) {
                    mPath.addCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                            Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
                    clipped = true;
                } else if (rounding.getCornersRadii() != null && hasRadius(rounding.getCornersRadii())) {
                    mPath.addRoundRect(new RectF(bounds), rounding.getCornersRadii(), Path.Direction.CW);
                    clipped = true;
                }
                if (clipped) canvas.clipPath(mPath);
            }
            canvas.clipRect(bounds);
            switch (mState) {
                case STATE_IMAGE:
                    float fade = 1f;
                    if (mFadeStart >= 0) {
                        fade = (SystemClock.uptimeMillis() - mFadeStart) / (float) mFadeDuration;
                        if (fade >= 1f) {
                            fade = 1f;
                            mFadeStart = -1;
                        }
                    }
                    if (fade < 1f) {
                        drawLayer(canvas, mPlaceholderImage, mPlaceholderScaleType, 1f - fade);
                        drawLayer(canvas, mActualImage, mActualImageScaleType, fade);
                        invalidateSelf();
                    } else {
                        drawLayer(canvas, mActualImage, mActualImageScaleType, 1f);
                    }
                    break;
                case STATE_FAILURE:
                    if (mFailureImage != null) drawLayer(canvas, mFailureImage, mFailureScaleType, 1f);
                    else drawLayer(canvas, mPlaceholderImage, mPlaceholderScaleType, 1f);
                    break;
                case STATE_RETRY:
                    if (mRetryImage != null) drawLayer(canvas, mRetryImage, mRetryScaleType, 1f);
                    else drawLayer(canvas, mPlaceholderImage, mPlaceholderScaleType, 1f);
                    break;
                default:
                    drawLayer(canvas, mPlaceholderImage, mPlaceholderScaleType, 1f);
                    break;
            }
            canvas.restoreToCount(save);
            if (clipped && rounding.getBorderWidth() > 0) {
                mBorderPaint.setStyle(Paint.Style.STROKE);
                mBorderPaint.setColor(rounding.getBorderColor());
                mBorderPaint.setStrokeWidth(rounding.getBorderWidth() * 2);
                int s = canvas.save();
                canvas.clipPath(mPath);
                canvas.drawPath(mPath, mBorderPaint);
                canvas.restoreToCount(s);
            }
        }

        private boolean hasRadius(float[] radii) {
            for (float r : radii) if (r > 0) return true;
            return false;
        }

        private void drawLayer(Canvas canvas, Drawable drawable, ScalingUtils.ScaleType scaleType, float alpha) {
            if (drawable == null || alpha <= 0f) return;
            Rect bounds = getBounds();
            int layerAlpha = Math.round(mAlpha * alpha);
            int save = layerAlpha < 255
                    ? canvas.saveLayerAlpha(new RectF(bounds), layerAlpha)
                    : canvas.save();
            if (mColorFilter != null) drawable.setColorFilter(mColorFilter);
            int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0 || scaleType == null) {
                drawable.setBounds(bounds);
            } else {
                PointF focus = mActualImageFocusPoint;
                mMatrix.reset();
                scaleType.getTransform(mMatrix, bounds, w, h, focus == null ? 0.5f : focus.x, focus == null ? 0.5f : focus.y);
                canvas.concat(mMatrix);
                drawable.setBounds(0, 0, w, h);
            }
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }

        @Override
        public void setAlpha(int alpha) {
            mAlpha = alpha;
            invalidateSelf();
        }

        @Override
        public int getAlpha() {
            return mAlpha;
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mColorFilter = colorFilter;
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return -1;
        }
    }
}
