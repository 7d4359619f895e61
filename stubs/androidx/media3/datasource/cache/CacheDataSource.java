// Stand-in for media3's CacheDataSource (plain): answers from the cache when it knows the
// source, otherwise opens the upstream source and records what it reports.
package androidx.media3.datasource.cache;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;

import java.io.IOException;

public class CacheDataSource implements DataSource {
    @Nullable private final Cache cache;
    private final DataSource upstream;

    protected CacheDataSource(@Nullable Cache cache, DataSource upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public long open(Uri uri) throws IOException {
        String key = uri.toString();
        long cached = cache == null ? -1 : cache.getCachedLength(key);
        if (cached >= 0) return cached;
        long length = upstream.open(uri);
        if (cache != null) cache.putCachedLength(key, length);
        return length;
    }

    public static class Factory implements DataSource.Factory {
        @Nullable private Cache cache;
        @Nullable private DataSource.Factory upstreamFactory;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(@Nullable DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
            return this;
        }

        @Override
        public DataSource createDataSource() {
            // With no upstream factory set, this stub falls back to DefaultHttpDataSource, while
            // media3 then reads from the cache only and fails on data it has not cached.
            DataSource.Factory upstream = upstreamFactory != null ? upstreamFactory
                    : new androidx.media3.datasource.DefaultHttpDataSource.Factory();
            return new CacheDataSource(cache, upstream.createDataSource());
        }
    }
}
