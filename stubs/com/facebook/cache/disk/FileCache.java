// Stand-in for Fresco's com.facebook.cache.disk.FileCache (Fresco is AAR-only): the disk cache of
// encoded images, by cache key.
package com.facebook.cache.disk;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;

import java.io.IOException;

public interface FileCache {
    BinaryResource getResource(CacheKey key);

    boolean hasKey(CacheKey key);

    BinaryResource insert(CacheKey key, byte[] bytes) throws IOException;

    void remove(CacheKey key);

    long getSize();

    void clearAll();
}
