// Stand-in for Aliyun OSS's OSSRequest (com.alibaba.sdk.android.oss): the base of the client's requests.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
