// Stand-in for Fresco's com.facebook.common.internal.Supplier (Fresco is AAR-only): supplies a value
// when asked, as the image pipeline's config does with its memory cache parameters.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
