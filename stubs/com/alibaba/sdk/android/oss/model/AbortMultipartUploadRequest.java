// Stand-in for Aliyun OSS's AbortMultipartUploadRequest (com.alibaba.sdk.android.oss): gives up an upload in parts.
package com.alibaba.sdk.android.oss.model;

public class AbortMultipartUploadRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadId;

    public AbortMultipartUploadRequest(String bucketName, String objectKey, String uploadId) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadId() {
        return uploadId;
    }
}
