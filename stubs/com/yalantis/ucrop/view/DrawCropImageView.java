// Stand-in for the uCrop fork's DrawCropImageView (working; used by the earlier version's crop
// screen): a GestureCropImageView that draws its crop frame over a dimmed surround and saves the
// crop to the output Uri through cropAndSaveImage.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapCropCallback;

public class DrawCropImageView extends GestureCropImageView {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawCropImageView(Context context) {
        this(context, null);
    }

    public DrawCropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawCropImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        final Bitmap source = getViewBitmap();
        final RectF area = new RectF(mCropRect);
        area.sort();
        Matrix inverse = new Matrix();
        if (source != null) mCurrentImageMatrix.invert(inverse);
        inverse.mapRect(area);
        s(format, quality, bitmap -> {
            if (bitmap == null || getImageOutputUri() == null) {
                callback.onCropFailure(new IllegalStateException("Nothing to crop"));
            } else {
                callback.onBitmapCropped(getImageOutputUri(), Math.max(0, Math.round(area.left)),
                        Math.max(0, Math.round(area.top)), bitmap.getWidth(), bitmap.getHeight());
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) return;
        canvas.save();
        canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(0x8C000000);
        canvas.restore();
        canvas.drawRect(mCropRect, framePaint);
    }
}
