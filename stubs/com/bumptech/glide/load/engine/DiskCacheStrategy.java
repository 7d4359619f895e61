// Stand-in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy: which loads the disk cache
// keeps. The stand-in's RequestBuilder keeps every download (ALL, AUTOMATIC, DATA) unless NONE.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cachesData;

    private DiskCacheStrategy(boolean cachesData) {
        this.cachesData = cachesData;
    }

    public boolean isDataCacheable() {
        return cachesData;
    }
}
