// Stand-in for Fresco's com.facebook.cache.disk.DiskCacheConfig (Fresco is AAR-only): where a disk
// cache keeps its files (base directory path and name) and how large it may grow.
package com.facebook.cache.disk;

import android.content.Context;

import com.facebook.common.disk.DiskTrimmableRegistry;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;

import java.io.File;

public class DiskCacheConfig {
    private final String mBaseDirectoryName;
    private final File mBaseDirectoryPath;
    private final long mDefaultSizeLimit;
    private final long mLowDiskSpaceSizeLimit;
    private final long mMinimumSizeLimit;
    private final DiskTrimmableRegistry mDiskTrimmableRegistry;

    private DiskCacheConfig(Builder builder) {
        if (builder.mBaseDirectoryPath == null && builder.mContext == null) {
            throw new IllegalStateException("Either a non-null context or a base directory path or supplier must be provided.");
        }
        mBaseDirectoryName = builder.mBaseDirectoryName;
        // This stub reads the app cache directory from the context once, when build runs; Fresco
        // keeps a supplier for the base directory and asks it only when the cache needs the path.
        mBaseDirectoryPath = builder.mBaseDirectoryPath != null ? builder.mBaseDirectoryPath
                : builder.mContext.getApplicationContext().getCacheDir();
        mDefaultSizeLimit = builder.mMaxCacheSize;
        mLowDiskSpaceSizeLimit = builder.mMaxCacheSizeOnLowDiskSpace;
        mMinimumSizeLimit = builder.mMaxCacheSizeOnVeryLowDiskSpace;
        mDiskTrimmableRegistry = builder.mDiskTrimmableRegistry != null ? builder.mDiskTrimmableRegistry
                : NoOpDiskTrimmableRegistry.getInstance();
    }

    public String getBaseDirectoryName() {
        return mBaseDirectoryName;
    }

    public File getBaseDirectoryPath() {
        return mBaseDirectoryPath;
    }

    public long getDefaultSizeLimit() {
        return mDefaultSizeLimit;
    }

    public long getLowDiskSpaceSizeLimit() {
        return mLowDiskSpaceSizeLimit;
    }

    public long getMinimumSizeLimit() {
        return mMinimumSizeLimit;
    }

    public DiskTrimmableRegistry getDiskTrimmableRegistry() {
        return mDiskTrimmableRegistry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private String mBaseDirectoryName = "image_cache";
        private File mBaseDirectoryPath;
        private long mMaxCacheSize = 40 * 1024 * 1024;
        private long mMaxCacheSizeOnLowDiskSpace = 10 * 1024 * 1024;
        private long mMaxCacheSizeOnVeryLowDiskSpace = 2 * 1024 * 1024;
        private DiskTrimmableRegistry mDiskTrimmableRegistry;
        private final Context mContext;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setBaseDirectoryName(String baseDirectoryName) {
            mBaseDirectoryName = baseDirectoryName;
            return this;
        }

        public Builder setBaseDirectoryPath(File baseDirectoryPath) {
            mBaseDirectoryPath = baseDirectoryPath;
            return this;
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            mMaxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setMaxCacheSizeOnLowDiskSpace(long maxCacheSizeOnLowDiskSpace) {
            mMaxCacheSizeOnLowDiskSpace = maxCacheSizeOnLowDiskSpace;
            return this;
        }

        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long maxCacheSizeOnVeryLowDiskSpace) {
            mMaxCacheSizeOnVeryLowDiskSpace = maxCacheSizeOnVeryLowDiskSpace;
            return this;
        }

        public Builder setDiskTrimmableRegistry(DiskTrimmableRegistry diskTrimmableRegistry) {
            mDiskTrimmableRegistry = diskTrimmableRegistry;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
