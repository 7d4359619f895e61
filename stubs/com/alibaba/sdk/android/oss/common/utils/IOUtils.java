// Stand-in for Aliyun OSS's IOUtils (com.alibaba.sdk.android.oss): reads the next length bytes
// of a stream (fewer when it ends first).
package com.alibaba.sdk.android.oss.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class IOUtils {
    private IOUtils() {
    }

    public static byte[] readStreamAsBytesArray(InputStream in, int readLength) throws IOException {
        byte[] buffer = new byte[Math.max(readLength, 0)];
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) break;
            read += n;
        }
        return read == buffer.length ? buffer : Arrays.copyOf(buffer, read);
    }
}
