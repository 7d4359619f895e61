// Stand-in for Fresco's com.facebook.imagepipeline.core.ImagePipelineConfig (Fresco is AAR-only): the
// image pipeline's settings: bitmap config, memory cache limits, the main and small disk caches, the
// network fetcher (OkHttp with a default client unless one is given) and the trim registry.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import okhttp3.OkHttpClient;

/**
 * The builder's setters only record values, and the constructor fills each unset one with a
 * default. The small-image disk cache falls back to the main one.
 */
public class ImagePipelineConfig {
    private final Context mContext;
    private final Bitmap.Config mBitmapConfig;
    private final Supplier<MemoryCacheParams> mBitmapMemoryCacheParamsSupplier;
    private final DiskCacheConfig mMainDiskCacheConfig;
    private final DiskCacheConfig mSmallImageDiskCacheConfig;
    private final MemoryTrimmableRegistry mMemoryTrimmableRegistry;
    private final NetworkFetcher mNetworkFetcher;
    private final boolean mResizeAndRotateEnabledForNetwork;
    private final boolean mDownsampleEnabled;

    private ImagePipelineConfig(Builder builder) {
        mContext = builder.mContext.getApplicationContext() != null ? builder.mContext.getApplicationContext() : builder.mContext;
        mBitmapConfig = builder.mBitmapConfig != null ? builder.mBitmapConfig : Bitmap.Config.ARGB_8888;
        if (builder.mBitmapMemoryCacheParamsSupplier != null) {
            mBitmapMemoryCacheParamsSupplier = builder.mBitmapMemoryCacheParamsSupplier;
        } else {
            // The default cache size is a quarter of the heap limit, e.g. 64 MB for a 256 MB heap.
            // The library derives it from the activity memory class instead, with small fixed
            // sizes for low-memory devices.
            final int max = (int) Math.min(Runtime.getRuntime().maxMemory() / 4, Integer.MAX_VALUE);
            final MemoryCacheParams params = new MemoryCacheParams(max, 256, max, Integer.MAX_VALUE, Integer.MAX_VALUE);
            mBitmapMemoryCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    return params;
                }
            };
        }
        mMainDiskCacheConfig = builder.mMainDiskCacheConfig != null ? builder.mMainDiskCacheConfig
                : DiskCacheConfig.newBuilder(builder.mContext).build();
        mSmallImageDiskCacheConfig = builder.mSmallImageDiskCacheConfig != null ? builder.mSmallImageDiskCacheConfig
                : mMainDiskCacheConfig;
        mMemoryTrimmableRegistry = builder.mMemoryTrimmableRegistry != null ? builder.mMemoryTrimmableRegistry
                : NoOpMemoryTrimmableRegistry.getInstance();
        // The default fetcher here is OkHttp with a new client, while the library's default
        // fetcher uses HttpURLConnection.
        mNetworkFetcher = builder.mNetworkFetcher != null ? builder.mNetworkFetcher : new OkHttpNetworkFetcher(new OkHttpClient());
        mResizeAndRotateEnabledForNetwork = builder.mResizeAndRotateEnabledForNetwork;
        mDownsampleEnabled = builder.mDownsampleEnabled;
    }

    public Context getContext() {
        return mContext;
    }

    public Bitmap.Config getBitmapConfig() {
        return mBitmapConfig;
    }

    public Supplier<MemoryCacheParams> getBitmapMemoryCacheParamsSupplier() {
        return mBitmapMemoryCacheParamsSupplier;
    }

    public DiskCacheConfig getMainDiskCacheConfig() {
        return mMainDiskCacheConfig;
    }

    public DiskCacheConfig getSmallImageDiskCacheConfig() {
        return mSmallImageDiskCacheConfig;
    }

    public MemoryTrimmableRegistry getMemoryTrimmableRegistry() {
        return mMemoryTrimmableRegistry;
    }

    public NetworkFetcher getNetworkFetcher() {
        return mNetworkFetcher;
    }

    public boolean isResizeAndRotateEnabledForNetwork() {
        return mResizeAndRotateEnabledForNetwork;
    }

    public boolean isDownsampleEnabled() {
        return mDownsampleEnabled;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private Bitmap.Config mBitmapConfig;
        private Supplier<MemoryCacheParams> mBitmapMemoryCacheParamsSupplier;
        private DiskCacheConfig mMainDiskCacheConfig;
        private DiskCacheConfig mSmallImageDiskCacheConfig;
        private MemoryTrimmableRegistry mMemoryTrimmableRegistry;
        private NetworkFetcher mNetworkFetcher;
        private boolean mResizeAndRotateEnabledForNetwork = true;
        private boolean mDownsampleEnabled;

        private Builder(Context context) {
            if (context == null) throw new NullPointerException();
            mContext = context;
        }

        public Builder setBitmapsConfig(Bitmap.Config config) {
            mBitmapConfig = config;
            return this;
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            if (supplier == null) throw new NullPointerException();
            mBitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            mMainDiskCacheConfig = config;
            return this;
        }

        public Builder setSmallImageDiskCacheConfig(DiskCacheConfig config) {
            mSmallImageDiskCacheConfig = config;
            return this;
        }

        public Builder setMemoryTrimmableRegistry(MemoryTrimmableRegistry registry) {
            mMemoryTrimmableRegistry = registry;
            return this;
        }

        public Builder setNetworkFetcher(NetworkFetcher networkFetcher) {
            mNetworkFetcher = networkFetcher;
            return this;
        }

        public Builder setResizeAndRotateEnabledForNetwork(boolean enabled) {
            mResizeAndRotateEnabledForNetwork = enabled;
            return this;
        }

        public Builder setDownsampleEnabled(boolean enabled) {
            mDownsampleEnabled = enabled;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
