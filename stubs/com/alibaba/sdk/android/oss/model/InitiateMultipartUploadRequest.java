// Stand-in for Aliyun OSS's InitiateMultipartUploadRequest (com.alibaba.sdk.android.oss): starts an upload in parts of bucket/key.
package com.alibaba.sdk.android.oss.model;

public class InitiateMultipartUploadRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;

    public InitiateMultipartUploadRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
