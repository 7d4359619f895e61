/*
 * Sets up Fresco's image pipeline on an OkHttp client with 120-second timeouts and RGB_565
 * bitmaps. The bitmap memory cache is capped at one twentieth of the maximum heap. After that it
 * creates the app's directories through PathUtil.
 */
package com.lorvedex.fishes.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lorvedex.fishes.app.util.PathUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplicationUtil {


    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * Example: a 256 MB heap limit (268435456 bytes) gives 268435456 / 20 = 13421772 bytes through
     * integer division.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 20;
    Context context;
    int TIME_OUT = 120;

    public MyApplicationUtil(Context context) {
        this.context = context;
    }


    public void init() {
        initImage();

    }

    public void initImage() {
        int maxMemory = MAX_MEMORY_CACHE_SIZE;
        // In order, the arguments are the cache byte limit, the entry limit, the eviction-queue
        // byte limit, the eviction-queue entry limit and the per-entry byte limit. Only the two
        // byte totals are capped here.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(maxMemory, Integer.MAX_VALUE, maxMemory,
                Integer.MAX_VALUE, Integer.MAX_VALUE);
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(context, getClient())
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        return bitmapCacheParams;
                    }
                })
                .build();
        try {
            // Initialisation failures are swallowed, so directory setup below still runs.
            Fresco.initialize(context, config);
        } catch (Exception e) {
        }
        PathUtil.getInstance().initDirs("im", "angler", context);
    }

    /**
     * Each call builds a new client; write, connect and read timeouts are all TIME_OUT seconds.
     */
    public OkHttpClient getClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        return client;
    }


}
