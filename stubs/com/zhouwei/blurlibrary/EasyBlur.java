// Stand-in for EasyBlur (com.zhouwei.blurlibrary): blur() shrinks the given bitmap by the scale
// factor and box-blurs it with the given radius (a horizontal and a vertical pass of a running
// mean, twice), returning the new, smaller bitmap; the given one is left as it is.
package com.zhouwei.blurlibrary;

import android.content.Context;
import android.graphics.Bitmap;

public class EasyBlur {
    private Bitmap bitmap;
    private int radius = 10;
    private int scale = 8;

    private EasyBlur() {
    }

    public static EasyBlur with(Context context) {
        // The context is ignored in this stub, while EasyBlur keeps it for its RenderScript blur.
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public EasyBlur scale(int scale) {
        this.scale = scale;
        return this;
    }

    public Bitmap blur() {
        if (bitmap == null) throw new IllegalStateException("EasyBlur: no bitmap given");
        int s = Math.max(scale, 1);
        int w = Math.max(bitmap.getWidth() / s, 1);
        int h = Math.max(bitmap.getHeight() / s, 1);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (small == bitmap || !small.isMutable() || small.getConfig() != Bitmap.Config.ARGB_8888) {
            small = small.copy(Bitmap.Config.ARGB_8888, true);
        }
        // The radius is held to 0..25 and a plain Java box blur runs here, in place of EasyBlur's
        // RenderScript or fast stack blur.
        int r = Math.max(0, Math.min(radius, 25));
        if (r == 0) return small;
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxPass(px, tmp, w, h, r, true);
            boxPass(tmp, px, w, h, r, false);
        }
        small.setPixels(px, 0, w, 0, 0, w, h);
        return small;
    }

    /** One running-mean pass along rows (horizontal) or columns, edges clamped. */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int c = in[index(line, clamp(k, len), w, horizontal)];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[index(line, clamp(i - r, len), w, horizontal)];
                int entering = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
