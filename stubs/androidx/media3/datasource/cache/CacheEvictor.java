// Stand-in for media3's CacheEvictor: the rule that keeps a cache under its size.
package androidx.media3.datasource.cache;

public interface CacheEvictor {
    long getMaxBytes();
}
