// Stand-in for Boxing's IBoxingMediaLoader (com.bilibili.boxing): the image loader the app gives to
// BoxingMediaLoader.init; the picker (boxing_impl.ui.BoxingActivity) shows its thumbnails through it.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    /** Shows the picture at absPath in img, scaled to about width x height. */
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    /** Shows the picture at absPath in img at up to width x height, and tells callback how it went. */
    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
