// Stand-in for Glide's FutureTarget: the blocking handle that RequestBuilder.submit() returns.
package com.bumptech.glide.request;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R> {
}
