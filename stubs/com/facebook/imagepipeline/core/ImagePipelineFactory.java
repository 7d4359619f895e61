// Stand-in for Fresco's com.facebook.imagepipeline.core.ImagePipelineFactory (Fresco is AAR-only): the
// one pipeline of the process and its main and small-image disk caches, made from the config that
// Fresco.initialize was given.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskStorageCache;
import com.facebook.cache.disk.FileCache;

public class ImagePipelineFactory {
    private static ImagePipelineFactory sInstance = null;

    private final ImagePipelineConfig mConfig;
    private ImagePipeline mImagePipeline;
    private FileCache mMainFileCache;
    private FileCache mSmallImageFileCache;

    public ImagePipelineFactory(ImagePipelineConfig config) {
        mConfig = config;
    }

    public static ImagePipelineFactory getInstance() {
        if (sInstance == null) throw new NullPointerException("ImagePipelineFactory was not initialized!");
        return sInstance;
    }

    public static synchronized void initialize(Context context) {
        initialize(ImagePipelineConfig.newBuilder(context).build());
    }

    public static synchronized void initialize(ImagePipelineConfig imagePipelineConfig) {
        sInstance = new ImagePipelineFactory(imagePipelineConfig);
    }

    public static synchronized boolean hasBeenInitialized() {
        return sInstance != null;
    }

    /**
     * Only drops the instance in this stub; Fresco's shutDown also empties the bitmap and encoded
     * memory caches of the instance before dropping it.
     */
    public static synchronized void shutDown() {
        sInstance = null;
    }

    public ImagePipelineConfig getConfig() {
        return mConfig;
    }

    public synchronized FileCache getMainFileCache() {
        if (mMainFileCache == null) mMainFileCache = new DiskStorageCache(mConfig.getMainDiskCacheConfig());
        return mMainFileCache;
    }

    public synchronized FileCache getSmallImageFileCache() {
        if (mSmallImageFileCache == null) {
            mSmallImageFileCache = mConfig.getSmallImageDiskCacheConfig() == mConfig.getMainDiskCacheConfig()
                    ? getMainFileCache() : new DiskStorageCache(mConfig.getSmallImageDiskCacheConfig());
        }
        return mSmallImageFileCache;
    }

    public synchronized ImagePipeline getImagePipeline() {
        if (mImagePipeline == null) mImagePipeline = new ImagePipeline(this);
        return mImagePipeline;
    }
}
