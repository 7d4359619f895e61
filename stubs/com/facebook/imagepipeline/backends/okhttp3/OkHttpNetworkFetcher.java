// Stand-in for Fresco's com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher (Fresco is
// AAR-only): fetches an image's bytes with the OkHttp client it was given; any answer but 2xx fails.
package com.facebook.imagepipeline.backends.okhttp3;

import android.net.Uri;

import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpNetworkFetcher implements NetworkFetcher {
    private final OkHttpClient mCallFactory;

    public OkHttpNetworkFetcher(OkHttpClient okHttpClient) {
        mCallFactory = okHttpClient;
    }

    @Override
    public byte[] fetch(Uri uri) throws IOException {
        Request request = new Request.Builder().url(uri.toString()).get().build();
        try (Response response = mCallFactory.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected HTTP code " + response.code() + " for " + uri);
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("Empty body for " + uri);
            return body.bytes();
        }
    }
}
