// Stand-in for media3's MediaSource (plain): only its Factory, which tells the player how to
// open an item's URI.
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;

public interface MediaSource {
    interface Factory {
        DataSource.Factory getDataSourceFactory();
    }
}
