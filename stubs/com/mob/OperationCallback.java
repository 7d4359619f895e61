// Stand-in for MobSDK's OperationCallback (com.mob): the answer to an operation, its result or
// what went wrong.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
