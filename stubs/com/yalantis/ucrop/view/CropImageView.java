// Stand-in for uCrop's CropImageView (working): keeps the crop rect (by default the image fitted
// in the view at its target aspect ratio), places the image to cover it, brings the image back
// over the crop rect (setImageToWrapCropBounds, animated) and renders the area under the crop
// rect: s() (the shortened crop call) writes it to the output Uri in the given format and quality
// and hands the bitmap (at most the max result size) to the callback on the main thread (also when
// the output cannot be written: the file is a by-product), or null when there is nothing to crop.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.io.OutputStream;

/**
 * Crops from the view's bitmap through the inverse of the current matrix rather than from the
 * source file, so the result is no sharper than the bitmap on screen, while uCrop reads the
 * original image.
 */
public class CropImageView extends TransformImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    protected final RectF mCropRect = new RectF();
    private float mTargetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private float mMaxScaleMultiplier = 10f;
    private float mMinScale, mMaxScale;
    private int mMaxResultImageSizeX = 0, mMaxResultImageSizeY = 0;
    private long mImageToWrapCropBoundsAnimDuration = 500;
    @Nullable private ValueAnimator mWrapAnimator;

    /** Receives the cropped bitmap, or null. */
    public interface CropBitmapCallback {
        void onBitmapCropped(@Nullable Bitmap bitmap);
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mBitmapLaidOut) h();
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        if (duration <= 0) throw new IllegalArgumentException("Animation duration cannot be negative value.");
        mImageToWrapCropBoundsAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    public float getMinScale() {
        return mMinScale;
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    @Override
    protected void h() {
        super.h();
        if (getDrawable() == null || mThisWidth <= 0 || mThisHeight <= 0) return;
        float w = getDrawable().getIntrinsicWidth(), hgt = getDrawable().getIntrinsicHeight();
        float ratio = mTargetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO ? w / hgt : mTargetAspectRatio;
        float cropW = mThisWidth, cropH = cropW / ratio;
        if (cropH > mThisHeight) {
            cropH = mThisHeight;
            cropW = cropH * ratio;
        }
        float left = getPaddingLeft() + (mThisWidth - cropW) / 2f, top = getPaddingTop() + (mThisHeight - cropH) / 2f;
        mCropRect.set(left, top, left + cropW, top + cropH);
        mMinScale = Math.max(cropW / w, cropH / hgt);
        mMaxScale = mMinScale * mMaxScaleMultiplier;
        Matrix m = new Matrix();
        m.setScale(mMinScale, mMinScale);
        m.postTranslate(mCropRect.centerX() - w * mMinScale / 2f, mCropRect.centerY() - hgt * mMinScale / 2f);
        setImageMatrix(m);
    }

    /** Zooms by deltaScale around (px, py), kept between the min and max scale. */
    public void zoomImage(float deltaScale, float px, float py) {
        float target = getCurrentScale() * deltaScale;
        if (mMaxScale > 0) target = Math.max(mMinScale, Math.min(mMaxScale, target));
        postScale(target / getCurrentScale(), px, py);
    }

    public void setImageToWrapCropBounds() {
        setImageToWrapCropBounds(true);
    }

    public void setImageToWrapCropBounds(boolean animate) {
        if (!mBitmapLaidOut || t()) return;
        RectF crop = normalized(mCropRect);
        RectF image = imageRect(mCurrentImageMatrix);
        Matrix target = new Matrix(mCurrentImageMatrix);
        // Coverage is judged on the bounding box of the mapped image, while uCrop checks the
        // rotated image's corners.
        float grow = Math.max(1f, Math.max(crop.width() / image.width(), crop.height() / image.height()));
        if (grow > 1f) target.postScale(grow, grow, crop.centerX(), crop.centerY());
        image = imageRect(target);
        float dx = image.left > crop.left ? crop.left - image.left : image.right < crop.right ? crop.right - image.right : 0;
        float dy = image.top > crop.top ? crop.top - image.top : image.bottom < crop.bottom ? crop.bottom - image.bottom : 0;
        target.postTranslate(dx, dy);
        if (mWrapAnimator != null) mWrapAnimator.cancel();
        if (!animate) {
            setImageMatrix(target);
            onImageWrapped();
            return;
        }
        final float[] from = new float[9], to = new float[9];
        mCurrentImageMatrix.getValues(from);
        target.getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(mImageToWrapCropBoundsAnimDuration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            float[] v = new float[9];
            for (int i = 0; i < 9; i++) v[i] = from[i] + (to[i] - from[i]) * f;
            Matrix m = new Matrix();
            m.setValues(v);
            setImageMatrix(m);
            if (f >= 1f) onImageWrapped();
        });
        mWrapAnimator = animator;
        animator.start();
    }

    /** Called once the image covers the crop rect again after setImageToWrapCropBounds moved it. */
    protected void onImageWrapped() {
    }

    /** isImageWrapCropBounds: whether the image covers the whole crop rect. */
    public boolean t() {
        RectF image = imageRect(mCurrentImageMatrix);
        RectF crop = normalized(mCropRect);
        float e = 0.5f;
        return image.left <= crop.left + e && image.top <= crop.top + e
                && image.right >= crop.right - e && image.bottom >= crop.bottom - e;
    }

    /** Crops the image under the crop rect; see the class comment. */
    public void s(Bitmap.CompressFormat format, int quality, CropBitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Hands back a Bitmap rather than calling a BitmapCropCallback with the saved Uri, offsets
        // and size as uCrop's crop does.
        final Bitmap source = getViewBitmap();
        RectF crop = normalized(mCropRect);
        Matrix inverse = new Matrix();
        if (source == null || crop.isEmpty() || !mCurrentImageMatrix.invert(inverse)) {
            main.post(() -> callback.onBitmapCropped(null));
            return;
        }
        inverse.mapRect(crop);
        final Rect area = new Rect();
        crop.round(area);
        if (!area.intersect(0, 0, source.getWidth(), source.getHeight())) {
            main.post(() -> callback.onBitmapCropped(null));
            return;
        }
        float scale = 1f;
        if (mMaxResultImageSizeX > 0 && area.width() > mMaxResultImageSizeX) scale = (float) mMaxResultImageSizeX / area.width();
        if (mMaxResultImageSizeY > 0 && area.height() * scale > mMaxResultImageSizeY) scale = (float) mMaxResultImageSizeY / area.height();
        final int outW = Math.max(1, Math.round(area.width() * scale)), outH = Math.max(1, Math.round(area.height() * scale));
        final Uri output = getImageOutputUri();
        final Context context = getContext();
        Thread worker = new Thread(() -> {
            Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(source, area, new Rect(0, 0, outW, outH), new Paint(Paint.FILTER_BITMAP_FLAG));
            if (output != null) {
                try (OutputStream stream = context.getContentResolver().openOutputStream(output)) {
                    if (stream != null) out.compress(format, quality, stream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final Bitmap result = out;
            main.post(() -> callback.onBitmapCropped(result));
        }, "uCrop-crop");
        worker.start();
    }

    private RectF imageRect(Matrix matrix) {
        RectF r = new RectF(0, 0, getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth(),
                getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight());
        matrix.mapRect(r);
        return r;
    }

    private static RectF normalized(RectF r) {
        RectF n = new RectF(r);
        n.sort();
        return n;
    }
}
