// Stand-in for media3's Cache (plain): remembers the lengths of opened sources by key.
package androidx.media3.datasource.cache;

public interface Cache {
    /** Cached length for the key, or -1. */
    long getCachedLength(String key);

    void putCachedLength(String key, long length);

    void release();
}
