// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions: transition
// options of a bitmap load (crossFade(duration) fades the image in over what was shown).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.TransitionOptions;

public final class BitmapTransitionOptions extends TransitionOptions<BitmapTransitionOptions, Bitmap> {
    public static BitmapTransitionOptions withCrossFade(int duration) {
        return new BitmapTransitionOptions().crossFade(duration);
    }
}
