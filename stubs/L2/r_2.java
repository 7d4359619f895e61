// Stand-in for media3's LeastRecentlyUsedCacheEvictor under the shortened name L2.r_2.
package L2;

public class r_2 extends androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor {
    public r_2(long maxBytes) {
        super(maxBytes);
    }
}
