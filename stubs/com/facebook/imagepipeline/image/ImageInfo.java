// Stand-in for Fresco's com.facebook.imagepipeline.image.ImageInfo (Fresco is AAR-only): the size of
// an image the pipeline decoded, handed to controller listeners.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}
