// Stand-in for Aliyun OSS's UploadPartRequest (com.alibaba.sdk.android.oss): one numbered part (from 1) of an upload in parts, and its bytes.
package com.alibaba.sdk.android.oss.model;

public class UploadPartRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadId;
    private final int partNumber;
    private byte[] partContent;

    public UploadPartRequest(String bucketName, String objectKey, String uploadId, int partNumber) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
        this.partNumber = partNumber;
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

    public int getPartNumber() {
        return partNumber;
    }

    public byte[] getPartContent() {
        return partContent;
    }

    public void setPartContent(byte[] partContent) {
        this.partContent = partContent;
    }
}
