/*
 * Builds a Fresco ImagePipelineConfig on a given OkHttpClient, with a bitmap memory cache of a
 * quarter of the maximum heap, two disk caches and a self-managed memory trim registry.
 * getDefaultImagePipelineConfig registers application component callbacks that turn Android trim
 * levels into Fresco trim types and hand them to every MemoryTrimmable in the shared sTrimmables
 * set. clearCach adds one more trimmable that clears the pipeline's memory caches when such a trim
 * arrives. Each call to either method registers a new callback or trimmable.
 */
package com.lorvedex.fishes.app.library.imagesfresco;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.OkHttpClient;

public class ImagePipelineConfigUtil {

    /**
     * maxMemory returns a long and the cast keeps its low 32 bits; a 256 MB heap gives 268435456
     * bytes.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * For the 256 MB heap above, this is 67108864 bytes, or 64 MB.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
    /**
     * ByteConstants.MB is 1024 * 1024, so this limit is 62914560 bytes.
     */
    private static final int MAX_DISK_CACHE_SIZE = 60 * ByteConstants.MB;
    private static final int MAX_DISK_CACHE_LOW_SIZE = 35 * ByteConstants.MB;
    private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10 * ByteConstants.MB;
    private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 30 * ByteConstants.MB;

    private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 10 * ByteConstants.MB;

    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "ImagePipelineCacheSmall";
    private static final String IMAGE_PIPELINE_CACHE_DIR = "ImagePipelineCacheDefault";
    static String tag = "ImagePipelineConfigUtil";

    /**
     * Copy-on-write iteration lets dispatchTrim walk a snapshot while other threads register or
     * unregister, and the Set ignores a second add of the same instance.
     */
    private static final Set<MemoryTrimmable> sTrimmables = new CopyOnWriteArraySet<>();

    /**
     * Handed to Fresco so that pipeline components register here and receive the trims that
     * dispatchTrim sends.
     */
    private static final MemoryTrimmableRegistry sMemoryTrimmableRegistry = new MemoryTrimmableRegistry() {
        @Override
        public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
            sTrimmables.add(trimmable);
        }

        @Override
        public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
            sTrimmables.remove(trimmable);
        }
    };

    private static void dispatchTrim(MemoryTrimType trimType) {
        for (MemoryTrimmable trimmable : sTrimmables) {
            trimmable.trim(trimType);
        }
    }

    /**
     * Both the total size and the eviction queue size use the quarter-heap value, while the entry
     * counts and the per-image limit are Integer.MAX_VALUE, so only byte totals bound the bitmap
     * memory cache.
     */
    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context, OkHttpClient okhhtpClient) {

        // 依次为: 内存缓存总大小、缓存图片最大数量、待清除队列总大小、待清除队列最大数量、单个图片最大大小
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(MAX_MEMORY_CACHE_SIZE, Integer.MAX_VALUE,
                MAX_MEMORY_CACHE_SIZE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        // 构造一个可以控制内存中缓存大小的MemoryCacheParams对象
        Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                // Returns the same object every time, so the memory limits never change after
                // setup.
                return bitmapCacheParams;
            }
        };
        // 构建小图片使用的磁盘缓存配置
        DiskCacheConfig mSmallImageDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())// 缓存图片基路径
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)// 文件夹名
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)// 默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)// 缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)// 缓存的最大大小,当设备极低磁盘空间
                .setDiskTrimmableRegistry(
                        NoOpDiskTrimmableRegistry.getInstance())
                .build();

        // 构建大图片使用的磁盘缓存配置
        DiskCacheConfig mMainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .setDiskTrimmableRegistry(
                        NoOpDiskTrimmableRegistry.getInstance()).build();
        // The small-image cache is in the app cache dir, while the main cache is at the external
        // storage root. Both cap at 60 MB, but on low disk the small cache caps at 30 MB versus 35
        // MB for the main cache. RGB_565 stores 2 bytes per pixel and drops alpha. The no-op
        // disk registries pass no disk trim events to Fresco.
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Levels from TRIM_MEMORY_BACKGROUND up count as background pressure; RUNNING_LOW
                // and RUNNING_CRITICAL count as foreground pressure, and RUNNING_MODERATE and
                // UI_HIDDEN dispatch nothing.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                    dispatchTrim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                        && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    dispatchTrim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                // A low-memory signal is treated like the foreground case.
                dispatchTrim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }
        });
        // Network images may be resized and rotated while decoding, and the trim registry above
        // replaces Fresco's default one.
        return OkHttpImagePipelineConfigFactory.newBuilder(context, okhhtpClient)
                // 其他配置项
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
                .setSmallImageDiskCacheConfig(mSmallImageDiskCacheConfig)
                .setMainDiskCacheConfig(mMainDiskCacheConfig)
                .setMemoryTrimmableRegistry(sMemoryTrimmableRegistry)
                .setResizeAndRotateEnabledForNetwork(true)
                .build();
    }

    public static void clearCach() {
        // The trimmable only works through dispatchTrim, so it acts only after
        // getDefaultImagePipelineConfig has registered the component callbacks.
        sMemoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {

            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();

                Log.i(tag, String.format("onCreate suggestedTrimRatio : %f",
                        suggestedTrimRatio));

                // Matching is by ratio, not by trim type, so any trim type whose ratio equals one
                // of these three also clears the caches; disk caches are not touched.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
                        .getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
                        .getSuggestedTrimRatio() == suggestedTrimRatio) {
                    // 清理内存缓存
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        });
    }

}
