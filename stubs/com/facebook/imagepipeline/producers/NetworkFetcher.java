// Stand-in for Fresco's com.facebook.imagepipeline.producers.NetworkFetcher (Fresco is AAR-only): how
// the pipeline gets an image's bytes from the network. The stand-in's form is a plain blocking call
// that the pipeline makes on its own background threads.
package com.facebook.imagepipeline.producers;

import android.net.Uri;

import java.io.IOException;

public interface NetworkFetcher {
    byte[] fetch(Uri uri) throws IOException;
}
