package com.lorvedex.fishes.app.util.boxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;

/**
 * The picture picker's image loader: a Fresco view gets the file through Fresco (DisplayImage);
 * any other ImageView gets the file decoded down to about the asked size.
 */
public class BoxingFrescoLoader implements IBoxingMediaLoader {

    public BoxingFrescoLoader(Context context) {
    }

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        if (img instanceof SimpleDraweeView) {
            DisplayImage.getInstance().displayLocFileImage((SimpleDraweeView) img, absPath, width, height);
        } else {
            img.setImageBitmap(decode(absPath, width, height));
        }
    }

    @Override
    public void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback) {
        Bitmap bitmap = decode(absPath, width, height);
        if (bitmap == null) {
            if (callback != null) {
                callback.onFail(new IllegalArgumentException("cannot decode " + absPath));
            }
            return;
        }
        img.setImageBitmap(bitmap);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The file decoded at the largest power-of-two step down that still covers width x height. */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
