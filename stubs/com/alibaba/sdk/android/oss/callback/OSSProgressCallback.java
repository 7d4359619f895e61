// Stand-in for Aliyun OSS's OSSProgressCallback (com.alibaba.sdk.android.oss): the bytes of a
// request's body sent so far, out of all of them; called on the sending thread.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
