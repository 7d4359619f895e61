// Stand-in for Glide's RoundedCorners, working: clips the bitmap to a rounded rectangle of the
// given corner radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Unlike Glide's, this lacks equals and hashCode, so each instance gives its own memory cache key.
 */
public class RoundedCorners extends BitmapTransformation {
    private final float roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this((float) roundingRadius);
    }

    protected RoundedCorners(float roundingRadius) {
        if (roundingRadius <= 0) throw new IllegalArgumentException("roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(Bitmap in, int outWidth, int outHeight) {
        Bitmap out = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, in.getWidth(), in.getHeight()),
                roundingRadius, roundingRadius, paint);
        return out;
    }
}
