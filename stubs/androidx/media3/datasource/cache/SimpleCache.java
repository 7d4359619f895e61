// Stand-in for media3's SimpleCache (plain): locks its folder for one instance at a time, as
// media3 does (a second instance on the same folder throws), creates the folder and remembers
// source lengths in least-recently-used order within the evictor's limit; release() unlocks.
package androidx.media3.datasource.cache;

import androidx.media3.database.DatabaseProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SimpleCache implements Cache {
    private static final Set<String> LOCKED = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final LinkedHashMap<String, Long> lengths = new LinkedHashMap<>(16, 0.75f, true);
    private long totalBytes;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        synchronized (LOCKED) {
            if (!LOCKED.add(cacheDir.getAbsolutePath())) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }

    @Override
    public synchronized long getCachedLength(String key) {
        Long length = lengths.get(key);
        return length == null ? -1 : length;
    }

    @Override
    public synchronized void putCachedLength(String key, long length) {
        if (released || length < 0) return;
        Long old = lengths.put(key, length);
        totalBytes += length - (old == null ? 0 : old);
        Iterator<Map.Entry<String, Long>> it = lengths.entrySet().iterator();
        while (totalBytes > evictor.getMaxBytes() && it.hasNext()) {
            totalBytes -= it.next().getValue();
            it.remove();
        }
    }

    @Override
    public synchronized void release() {
        if (released) return;
        released = true;
        lengths.clear();
        synchronized (LOCKED) {
            LOCKED.remove(cacheDir.getAbsolutePath());
        }
    }
}
