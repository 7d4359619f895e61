// Stand-in for media3's DefaultMediaSourceFactory (plain): opens items through the given
// DataSource.Factory.
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;

public class DefaultMediaSourceFactory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
