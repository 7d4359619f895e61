// Stand-in for Aliyun OSS's UploadPartResult (com.alibaba.sdk.android.oss): the ETag of a stored part.
package com.alibaba.sdk.android.oss.model;

public class UploadPartResult extends OSSResult {
    private String eTag;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
