// Stand-in for Boxing's BoxingMediaLoader (com.bilibili.boxing): the one place the picker loads
// pictures through, given the app's IBoxingMediaLoader by init. Without one, it decodes a
// down-sampled copy of the file itself.
package com.bilibili.boxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader mLoader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.mLoader = loader;
    }

    public IBoxingMediaLoader getLoader() {
        return mLoader;
    }

    public void displayThumbnail(ImageView img, String path, int width, int height) {
        if (mLoader != null) {
            mLoader.displayThumbnail(img, path, width, height);
        } else {
            img.setImageBitmap(decode(path, width, height));
        }
    }

    public void displayRaw(ImageView img, String path, int width, int height, IBoxingCallback callback) {
        if (mLoader != null) {
            mLoader.displayRaw(img, path, width, height, callback);
            return;
        }
        Bitmap bitmap = decode(path, width, height);
        img.setImageBitmap(bitmap);
        if (callback != null) {
            if (bitmap != null) callback.onSuccess();
            else callback.onFail(new IllegalArgumentException("cannot decode " + path));
        }
    }

    /** The file decoded at the largest power-of-two step down that still covers width x height. */
    static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
