// Stand-in for uCrop's TransformImageView (working): an ImageView that decodes the input Uri
// (sampled to the largest bitmap size, turned upright by its EXIF orientation), shows it through
// its own matrix, keeps the image's corner points in view coordinates and calls h()
// (onImageLaidOut) once the view and the bitmap are both ready.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.yalantis.ucrop.util.RectUtils;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    protected final float[] mCurrentImageCorners = new float[8];
    protected final float[] mCurrentImageCenter = new float[2];
    protected Matrix mCurrentImageMatrix = new Matrix();
    protected int mThisWidth, mThisHeight;
    protected TransformImageListener mTransformImageListener;
    protected boolean mBitmapDecoded = false;
    protected boolean mBitmapLaidOut = false;

    private float[] mInitialImageCorners;
    private float[] mInitialImageCenter;
    private int mMaxBitmapSize = 0;
    @Nullable private Uri mImageInputUri, mImageOutputUri;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        if (mMaxBitmapSize <= 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Only the screen diagonal sets this limit here, while uCrop also caps it by the
            // Canvas maximum bitmap size and the OpenGL maximum texture size.
            mMaxBitmapSize = (int) Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
        }
        return mMaxBitmapSize;
    }

    @Nullable
    public Uri getImageInputUri() {
        return mImageInputUri;
    }

    @Nullable
    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    /** Decodes the input now; a failure goes to the TransformImageListener. */
    public void setImageUri(Uri imageUri, @Nullable Uri outputUri) throws Exception {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        try {
            // Decoding runs on the calling thread, so the bitmap is set before this returns; uCrop
            // decodes in a background task and reports through the listener later.
            setImageBitmap(decode(imageUri, getMaxBitmapSize()));
        } catch (Exception e) {
            if (mTransformImageListener != null) mTransformImageListener.onLoadFailure(e);
            else throw e;
        }
    }

    private Bitmap decode(Uri uri, int maxSize) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IllegalArgumentException("Cannot decode " + uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > maxSize || bounds.outHeight / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // A decode that runs out of memory is not retried here at a larger sample size, as
            // uCrop's loader does.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + uri);
        int degrees = 0;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotations are applied, and the mirrored EXIF orientations count as no
            // turn; uCrop also flips the image for those.
            degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception ignored) {
            // no EXIF: keep as decoded
        }
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.setRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap is wrapped in a plain BitmapDrawable here, where uCrop uses its own
        // FastBitmapDrawable.
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmapDecoded = drawable != null;
        mBitmapLaidOut = false;
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            measureThis();
            h();
        } else {
            requestLayout();
        }
    }

    @Nullable
    public Bitmap getViewBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || (mBitmapDecoded && !mBitmapLaidOut)) {
            measureThis();
            if (mBitmapDecoded && getDrawable() != null) h();
        }
    }

    private void measureThis() {
        mThisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        mThisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /** onImageLaidOut: records the image's corners; subclasses place the image. */
    protected void h() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        float w = drawable.getIntrinsicWidth(), hgt = drawable.getIntrinsicHeight();
        mInitialImageCorners = RectUtils.getCornersFromRect(new android.graphics.RectF(0, 0, w, hgt));
        mInitialImageCenter = new float[]{w / 2f, hgt / 2f};
        mBitmapLaidOut = true;
        if (mTransformImageListener != null) mTransformImageListener.onLoadComplete();
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        mCurrentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) mTransformImageListener.onScale(getCurrentScale());
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    private void updateCurrentImagePoints() {
        if (mInitialImageCorners == null) return;
        mCurrentImageMatrix.mapPoints(mCurrentImageCorners, mInitialImageCorners);
        mCurrentImageMatrix.mapPoints(mCurrentImageCenter, mInitialImageCenter);
    }
}
