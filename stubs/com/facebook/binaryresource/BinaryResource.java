// Stand-in for Fresco's com.facebook.binaryresource.BinaryResource (Fresco is AAR-only): bytes kept by
// a cache.
package com.facebook.binaryresource;

import java.io.IOException;
import java.io.InputStream;

public interface BinaryResource {
    InputStream openStream() throws IOException;

    byte[] read() throws IOException;

    long size();
}
