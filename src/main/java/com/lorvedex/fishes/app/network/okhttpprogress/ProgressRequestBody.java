/*
 * Passes the wrapped body's bytes through a counting sink, so the listener hears of each chunk as
 * it is written, on the thread that writes the body. The content type and length come straight
 * from the wrapped body.
 */
package com.lorvedex.fishes.app.network.okhttpprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and tells the listener how many of its bytes have been written as they go
 * out; done is true once all contentLength bytes are written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call makes a fresh counting sink, so the counts restart at zero if the body is
        // written again, as on a retry.
        BufferedSink counting = Okio.buffer(counting(sink));
        requestBody.writeTo(counting);
        // The buffer keeps the last bytes until it is flushed; without this the final chunk, and
        // so the done callback, would not reach the counting sink.
        counting.flush();
    }

    private Sink counting(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first chunk and then cached. For example, 1000 bytes
                // written as 512 and then 488 report (512, 1000, false) and then (1000, 1000,
                // true).
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }
}
