package com.lorvedex.fishes.app.network.okhttpprogress;

/**
 * The argument order differs from ProgressRequestListener: the total length comes before the bytes
 * read.
 */
public interface ProgressResponseListener {
    /**
     * @param contentLength 文件总字节数
     * @param bytesRead     已经下载的字节
     * @param done          是否完成
     */
    void onResponseProgress(long contentLength, long bytesRead, boolean done);
}
