// Stand-in for Fresco's com.facebook.cache.common.SimpleCacheKey (Fresco is AAR-only): a cache key made
// of one string; the pipeline keeps each image under new SimpleCacheKey(uri.toString()).
package com.facebook.cache.common;

import android.net.Uri;

public class SimpleCacheKey implements CacheKey {
    final String mKey;

    public SimpleCacheKey(String key) {
        if (key == null) throw new NullPointerException();
        mKey = key;
    }

    @Override
    public String toString() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SimpleCacheKey) return mKey.equals(((SimpleCacheKey) o).mKey);
        return false;
    }

    @Override
    public int hashCode() {
        return mKey.hashCode();
    }

    @Override
    public boolean containsUri(Uri uri) {
        return mKey.contains(uri.toString());
    }

    @Override
    public String getUriString() {
        return mKey;
    }
}
