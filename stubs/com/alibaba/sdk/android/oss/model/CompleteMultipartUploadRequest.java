// Stand-in for Aliyun OSS's CompleteMultipartUploadRequest (com.alibaba.sdk.android.oss): ends an upload in parts, listing its parts.
package com.alibaba.sdk.android.oss.model;

import java.util.ArrayList;
import java.util.List;

public class CompleteMultipartUploadRequest extends OSSRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadId;
    private final List<PartETag> partETags;

    public CompleteMultipartUploadRequest(String bucketName, String objectKey, String uploadId, List<PartETag> partETags) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadId = uploadId;
        this.partETags = partETags == null ? new ArrayList<>() : partETags;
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

    public List<PartETag> getPartETags() {
        return partETags;
    }
}
