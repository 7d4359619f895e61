// Stand-in for media3's DefaultHttpDataSource (plain): opens the URL with OkHttp, checks the
// response code and reports the Content-Length; cross-protocol redirects follow the setting.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHttpDataSource implements DataSource {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final boolean allowCrossProtocolRedirects;

    protected DefaultHttpDataSource(boolean allowCrossProtocolRedirects) {
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    @Override
    public long open(Uri uri) throws IOException {
        OkHttpClient client = CLIENT.newBuilder().followSslRedirects(allowCrossProtocolRedirects).build();
        try (Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
            // A non-2xx code throws a plain IOException here, while media3 throws
            // InvalidResponseCodeException, which also carries the response code and headers.
            if (!response.isSuccessful()) throw new IOException("Response code: " + response.code());
            String length = response.header("Content-Length");
            return length == null ? -1 : Long.parseLong(length.trim());
        }
    }

    public static class Factory implements DataSource.Factory {
        private boolean allowCrossProtocolRedirects;

        public Factory setAllowCrossProtocolRedirects(boolean allow) {
            allowCrossProtocolRedirects = allow;
            return this;
        }

        @Override
        public DataSource createDataSource() {
            return new DefaultHttpDataSource(allowCrossProtocolRedirects);
        }
    }
}
