// Stand-in for Aliyun OSS's OSSCredentialProvider (com.alibaba.sdk.android.oss): where a client
// gets the keys it signs with.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
