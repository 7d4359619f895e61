// Stand-in for Glide's BitmapTransformation, working: subclasses turn a decoded bitmap into the
// bitmap shown, given the target's size in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);

    /** Runs the transformation; RequestBuilder calls this for each one in order. */
    public final Bitmap apply(Bitmap toTransform, int outWidth, int outHeight) {
        return transform(toTransform, outWidth, outHeight);
    }
}
