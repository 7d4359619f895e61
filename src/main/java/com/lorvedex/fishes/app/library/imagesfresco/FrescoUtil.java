/*
 * Reads a decoded Bitmap straight from Fresco's main disk cache by URL, and keeps a separate
 * in-memory table of width and height pairs keyed by URL.
 */
package com.lorvedex.fishes.app.library.imagesfresco;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoUtil {

    /**
     * LruCache counts each entry as 1 by default, so at most 1024 sizes are held and the least
     * recently used go first; null keys or values throw.
     */
    private static LruCache<String, int[]> wh = new LruCache<String, int[]>(1024);

    public static Bitmap getCacheBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // 磁盘缓存按图片地址生成的 CacheKey 定位文件
        CacheKey cacheKey = new SimpleCacheKey(url.toString());
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                .getResource(cacheKey);
        if (resource != null) {
            // Decodes at the full stored resolution; decodeFile returns null when the file cannot
            // be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(resource.getFile().getPath());
            return bitmap;
        }
        return null;
    }

    public static void setWh(String url, int w, int h) {
        int[] size = new int[]{w, h};
        wh.put(url, size);
    }

    public static int[] getWh(String url) {
        return wh.get(url);
    }

}
