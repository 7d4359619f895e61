// Stand-in for Fresco's com.facebook.imagepipeline.core.ImagePipeline (Fresco is AAR-only), working:
// loads an image from an http(s) URL (through the configured network fetcher, keeping the bytes in
// the main disk cache under the URI string), a file, an asset, a content URI, or a res:// /
// android.resource:// resource; decodes it off the main thread (EXIF rotation applied, very large
// images sampled down) and answers on the main thread. Decoded bitmaps stay in a memory cache limited
// by the config's MemoryCacheParams. fetchImage/getCachedImage are the stand-in's own entry points
// for the drawee controller.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A fetch first looks in the memory cache under the URI string. On a miss it reads the bytes by
 * scheme, with network bytes going through the main disk cache, then decodes them and caches the
 * bitmap if it is small enough. This runs on a three-thread daemon pool and posts the result to
 * the main looper. res and android.resource URIs bypass the pool and both caches.
 */
public class ImagePipeline {
    /** What a fetch answers with, on the main thread. */
    public interface ImageCallback {
        void onNewResult(Drawable image, ImageInfo info);

        void onFailure(Throwable throwable);
    }

    private static final int MAX_DECODED_SIDE = 4096;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "FrescoDecodeExecutor-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    private final ImagePipelineFactory mFactory;
    private final ImagePipelineConfig mConfig;
    private final LruCache<String, Bitmap> mBitmapCache;
    private final int mMaxEntrySize;

    ImagePipeline(ImagePipelineFactory factory) {
        mFactory = factory;
        mConfig = factory.getConfig();
        // The params are read only once, here. The library's memory cache polls its supplier again
        // from time to time, so later changes to the supplier have no effect in this stub.
        MemoryCacheParams params = mConfig.getBitmapMemoryCacheParamsSupplier().get();
        mMaxEntrySize = params.maxCacheEntrySize;
        // Only maxCacheSize and maxCacheEntrySize are used. The entry-count and eviction-queue
        // limits set no bound here, unlike the library's counting cache.
        mBitmapCache = new LruCache<String, Bitmap>(Math.max(1, params.maxCacheSize)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }

    // ---- caches ----

    public void clearMemoryCaches() {
        mBitmapCache.evictAll();
    }

    public void clearDiskCaches() {
        mFactory.getMainFileCache().clearAll();
        mFactory.getSmallImageFileCache().clearAll();
    }

    public void clearCaches() {
        clearMemoryCaches();
        clearDiskCaches();
    }

    public void evictFromMemoryCache(Uri uri) {
        mBitmapCache.remove(uri.toString());
    }

    public void evictFromDiskCache(Uri uri) {
        mFactory.getMainFileCache().remove(new SimpleCacheKey(uri.toString()));
        mFactory.getSmallImageFileCache().remove(new SimpleCacheKey(uri.toString()));
    }

    public void evictFromCache(Uri uri) {
        evictFromMemoryCache(uri);
        evictFromDiskCache(uri);
    }

    public boolean isInBitmapMemoryCache(Uri uri) {
        return uri != null && mBitmapCache.get(uri.toString()) != null;
    }

    public boolean isInDiskCacheSync(Uri uri) {
        // Only the main disk cache is checked; the library also checks the small-image cache.
        return uri != null && mFactory.getMainFileCache().hasKey(new SimpleCacheKey(uri.toString()));
    }

    /** The decoded image of this URI if the memory cache holds it, else null. */
    public BitmapDrawable getCachedImage(Uri uri) {
        Bitmap bitmap = uri == null ? null : mBitmapCache.get(uri.toString());
        return bitmap == null ? null : new BitmapDrawable(mConfig.getContext().getResources(), bitmap);
    }

    // ---- loading ----

    public void fetchImage(final Uri uri, final ImageCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (uri == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new NullPointerException("No image request was specified!"));
                }
            });
            return;
        }
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        // Resources are loaded on the main thread and kept in neither cache; the library fetches
        // them in the background like other local images.
        if (scheme.equals("res") || scheme.equals("android.resource")) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Drawable drawable = loadResource(uri, scheme);
                        callback.onNewResult(drawable, info(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                    } catch (Throwable t) {
                        callback.onFailure(t);
                    }
                }
            });
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable failure = null;
                try {
                    bitmap = decode(uri, scheme);
                } catch (Throwable t) {
                    failure = t;
                }
                final Bitmap result = bitmap;
                final Throwable error = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            callback.onFailure(error);
                        } else {
                            Resources res = mConfig.getContext().getResources();
                            callback.onNewResult(new BitmapDrawable(res, result), info(result.getWidth(), result.getHeight()));
                        }
                    }
                });
            }
        });
    }

    private static ImageInfo info(final int width, final int height) {
        return new ImageInfo() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
    }

    private Drawable loadResource(Uri uri, String scheme) {
        Context context = mConfig.getContext();
        Resources res = context.getResources();
        List<String> segments = uri.getPathSegments();
        int id;
        if (scheme.equals("android.resource") && segments.size() == 2) {
            String pkg = uri.getAuthority() == null || uri.getAuthority().isEmpty() ? context.getPackageName() : uri.getAuthority();
            id = res.getIdentifier(segments.get(1), segments.get(0), pkg);
        } else if (!segments.isEmpty()) {
            id = Integer.parseInt(segments.get(segments.size() - 1));
        } else {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        if (id == 0) throw new Resources.NotFoundException("No resource for " + uri);
        Drawable drawable = res.getDrawable(id, context.getTheme());
        if (drawable == null) throw new Resources.NotFoundException("No drawable for " + uri);
        return drawable;
    }

    private Bitmap decode(Uri uri, String scheme) throws IOException {
        String key = uri.toString();
        Bitmap cached = mBitmapCache.get(key);
        if (cached != null) return cached;
        boolean network = scheme.equals("http") || scheme.equals("https");
        byte[] bytes;
        if (network) {
            FileCache cache = mFactory.getMainFileCache();
            SimpleCacheKey cacheKey = new SimpleCacheKey(key);
            BinaryResource resource = cache.getResource(cacheKey);
            if (resource != null) {
                bytes = resource.read();
            } else {
                bytes = mConfig.getNetworkFetcher().fetch(uri);
                cache.insert(cacheKey, bytes);
            }
        } else if (scheme.equals("file") || scheme.isEmpty()) {
            try (InputStream in = new FileInputStream(uri.getPath())) {
                bytes = readAll(in);
            }
        } else if (scheme.equals("asset")) {
            String path = uri.getPath();
            if (path.startsWith("/")) path = path.substring(1);
            try (InputStream in = mConfig.getContext().getAssets().open(path)) {
                bytes = readAll(in);
            }
        } else if (scheme.equals("content")) {
            try (InputStream in = mConfig.getContext().getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("Cannot open " + uri);
                bytes = readAll(in);
            }
        } else {
            throw new IllegalArgumentException("Unsupported uri scheme! Uri is: " + uri);
        }
        Bitmap bitmap = decodeBytes(bytes, uri, !network || mConfig.isResizeAndRotateEnabledForNetwork());
        if (bitmap.getAllocationByteCount() <= mMaxEntrySize) mBitmapCache.put(key, bitmap);
        return bitmap;
    }

    private Bitmap decodeBytes(byte[] bytes, Uri uri, boolean rotate) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Unknown image format: " + uri);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_DECODED_SIDE || bounds.outHeight / sample > MAX_DECODED_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = mConfig.getBitmapConfig();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) throw new IOException("Cannot decode image: " + uri);
        if (rotate && "image/jpeg".equals(bounds.outMimeType)) {
            int degrees = 0;
            try {
                int orientation = new ExifInterface(new ByteArrayInputStream(bytes))
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
            } catch (IOException | RuntimeException ignored) {
                // no readable EXIF: shown as stored
            }
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
        }
        return bitmap;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16 * 1024];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
