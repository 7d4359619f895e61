// Stand-in for a media3 media source under the shortened name e3.Y_2; its Factory b_2 opens items
// through the given DataSource.Factory, as DefaultMediaSourceFactory does.
package e3;

import androidx.media3.datasource.DataSource;

public interface Y_2 extends androidx.media3.exoplayer.source.MediaSource {
    class b_2 extends androidx.media3.exoplayer.source.DefaultMediaSourceFactory {
        public b_2(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }
    }
}
