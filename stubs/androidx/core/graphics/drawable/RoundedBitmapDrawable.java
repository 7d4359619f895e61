// Stand-in for androidx.core.graphics.drawable RoundedBitmapDrawable: draws a bitmap scaled into
// its bounds, clipped to a rounded rectangle of the given corner radius (or a circle).
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public abstract class RoundedBitmapDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mDst = new RectF();
    private final Matrix mMatrix = new Matrix();
    private float mCornerRadius;
    private boolean mCircular;

    RoundedBitmapDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        if (bitmap != null) mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public final Bitmap getBitmap() {
        return mBitmap;
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Turning circular off keeps the earlier corner radius here, while the library resets the
     * radius to zero.
     */
    public void setCircular(boolean circular) {
        mCircular = circular;
        invalidateSelf();
    }

    public boolean isCircular() {
        return mCircular;
    }

    public void setAntiAlias(boolean aa) {
        mPaint.setAntiAlias(aa);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) return;
        mDst.set(getBounds());
        mMatrix.setScale(mDst.width() / mBitmap.getWidth(), mDst.height() / mBitmap.getHeight());
        mMatrix.postTranslate(mDst.left, mDst.top);
        mPaint.getShader().setLocalMatrix(mMatrix);
        float radius = mCircular ? Math.min(mDst.width(), mDst.height()) / 2f : mCornerRadius;
        canvas.drawRoundRect(mDst, radius, radius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Raw pixel width, without the target-density scaling the library applies.
        return mBitmap == null ? -1 : mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? -1 : mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent here, while the library can report opaque for an unrounded bitmap
        // with no alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
