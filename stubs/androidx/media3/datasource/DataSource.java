// Stand-in for media3's DataSource (plain): opening a source reports its length in bytes
// (-1 when unknown) or throws; nothing is read beyond that.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    long open(Uri uri) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
