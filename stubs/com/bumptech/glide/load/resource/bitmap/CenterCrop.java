// Stand-in for Glide's CenterCrop, working: scales the bitmap to fill the target size and crops
// the middle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Unlike Glide's, this has no equals or hashCode, so each instance gives its own memory cache key.
 */
public class CenterCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(Bitmap in, int outWidth, int outHeight) {
        if (in.getWidth() == outWidth && in.getHeight() == outHeight) return in;
        float scale;
        float dx = 0, dy = 0;
        if (in.getWidth() * outHeight > outWidth * in.getHeight()) {
            scale = (float) outHeight / in.getHeight();
            dx = (outWidth - in.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) outWidth / in.getWidth();
            dy = (outHeight - in.getHeight() * scale) * 0.5f;
        }
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight,
                in.getConfig() != null ? in.getConfig() : Bitmap.Config.ARGB_8888);
        out.setHasAlpha(in.hasAlpha());
        new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }
}
