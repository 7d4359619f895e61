// Stand-in for media3's StandaloneDatabaseProvider (plain): the app context whose database
// directory would hold the cache index; SimpleCache here keeps its index in memory.
package androidx.media3.database;

import android.content.Context;

public class StandaloneDatabaseProvider implements DatabaseProvider {
    public final Context context;

    public StandaloneDatabaseProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
