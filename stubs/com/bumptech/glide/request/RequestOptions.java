// Stand-in for Glide's com.bumptech.glide.request.RequestOptions: options a RequestBuilder applies
// (a fixed target size, the disk cache strategy, centre-crop, a placeholder); each setter changes
// these options and returns them, as Glide's do.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private boolean centerCrop;
    private int placeholderId;

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions override(int size) {
        return override(size, size);
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        if (strategy == null) throw new NullPointerException("Argument must not be null");
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
