// Stand-in for Fresco's com.facebook.cache.common.CacheKey (Fresco is AAR-only): the key an image is
// kept under in the caches (the image's URI as a string).
package com.facebook.cache.common;

import android.net.Uri;

public interface CacheKey {
    String toString();

    boolean equals(Object o);

    int hashCode();

    boolean containsUri(Uri uri);

    String getUriString();
}
