// Stand-in for media3's LeastRecentlyUsedCacheEvictor (plain): holds the byte limit; SimpleCache
// drops its least recently used entries beyond it.
package androidx.media3.datasource.cache;

public class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public long getMaxBytes() {
        return maxBytes;
    }
}
