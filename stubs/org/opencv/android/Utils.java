// Stand-in for OpenCV's Android Utils (plain Java): copies a Bitmap into a 4-channel RGBA Mat.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        mat.create(h, w, 4);
        byte[] d = mat.data;
        for (int i = 0, o = 0; i < pixels.length; i++, o += 4) {
            int c = pixels[i];
            d[o] = (byte) (c >> 16);
            d[o + 1] = (byte) (c >> 8);
            d[o + 2] = (byte) c;
            d[o + 3] = (byte) (c >>> 24);
        }
    }
}
