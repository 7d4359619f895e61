// Stand-in for Aliyun OSS's ClientException (com.alibaba.sdk.android.oss): a failure on the
// client's side (no address to send to, the network, a file that cannot be read).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
