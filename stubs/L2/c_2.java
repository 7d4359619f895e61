// Stand-in for media3's CacheDataSource under the shortened name L2.c_2; c_3 is its Factory,
// with d the shortened setCache and e the shortened setUpstreamDataSourceFactory.
package L2;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;

public class c_2 extends androidx.media3.datasource.cache.CacheDataSource {
    protected c_2(Cache cache, DataSource upstream) {
        super(cache, upstream);
    }

    public static class c_3 extends androidx.media3.datasource.cache.CacheDataSource.Factory {
        public c_3 d(Cache cache) {
            setCache(cache);
            return this;
        }

        public c_3 e(DataSource.Factory upstreamFactory) {
            setUpstreamDataSourceFactory(upstreamFactory);
            return this;
        }
    }
}
