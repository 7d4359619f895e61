// Stand-in for media3's SimpleCache under the shortened name L2.t_2; x is the shortened release.
package L2;

import java.io.File;

public class t_2 extends androidx.media3.datasource.cache.SimpleCache {
    public t_2(File cacheDir, androidx.media3.datasource.cache.CacheEvictor evictor,
               androidx.media3.database.DatabaseProvider databaseProvider) {
        super(cacheDir, evictor, databaseProvider);
    }

    public void x() {
        release();
    }
}
