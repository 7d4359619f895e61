// Stand-in for Aliyun OSS's AbortMultipartUploadResult (com.alibaba.sdk.android.oss): the result of giving up an upload in parts.
package com.alibaba.sdk.android.oss.model;

public class AbortMultipartUploadResult extends OSSResult {
}
