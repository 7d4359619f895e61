// Stand-in for Boxing's IBoxingCallback (com.bilibili.boxing): how a loader's displayRaw reports.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
