// Stand-in for Glide (com.bumptech.glide.Glide), working: one instance per process holding a
// memory cache of decoded bitmaps, a disk cache of fetched bytes under cacheDir, OkHttp for
// network models and a small thread pool; b() clears the disk cache, c() the memory cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class Glide {
    private static volatile Glide instance;

    final Context appContext;
    final File diskCacheDir;
    final OkHttpClient client = new OkHttpClient();
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final LruCache<String, Bitmap> memoryCache;

    private Glide(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        diskCacheDir = new File(appContext.getCacheDir(), "image_manager_disk_cache");
        int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 64L * 1024 * 1024);
        memoryCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) instance = new Glide(context);
            }
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    /** clearDiskCache: must not run on the main thread, as in Glide. */
    public void b() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        deleteTree(diskCacheDir);
    }

    /** clearMemory: must run on the main thread, as in Glide. */
    public void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        memoryCache.evictAll();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
