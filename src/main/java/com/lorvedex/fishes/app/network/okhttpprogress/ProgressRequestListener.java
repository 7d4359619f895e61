package com.lorvedex.fishes.app.network.okhttpprogress;

/**
 * Upload progress callback. OssManager passes done as true exactly when bytesRead equals
 * contentLength.
 */
public interface ProgressRequestListener {
    /**
     * @param bytesRead     已经上传的字节数
     * @param contentLength 文件总字节数
     * @param done          是否完成
     */
    void onRequestProgress(long bytesRead, long contentLength, boolean done);
}
