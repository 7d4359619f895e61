// Stand-in for Aliyun OSS's OSSAsyncTask (com.alibaba.sdk.android.oss): an asynchronous call in
// flight; it can be waited for, asked for its result or cancelled.
package com.alibaba.sdk.android.oss.internal;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCanceled() {
        return future.isCancelled();
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    public void waitUntilFinished() {
        try {
            future.get();
        } catch (Exception ignored) {
            // the failure went to the completed callback
        }
    }

    public T getResult() throws ClientException, ServiceException {
        try {
            return future.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof ClientException) throw (ClientException) e.getCause();
            if (e.getCause() instanceof ServiceException) throw (ServiceException) e.getCause();
            throw new ClientException(e.getCause());
        } catch (InterruptedException | CancellationException e) {
            throw new ClientException("The task was cancelled", e);
        }
    }
}
