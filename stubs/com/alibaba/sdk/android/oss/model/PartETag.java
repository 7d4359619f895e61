// Stand-in for Aliyun OSS's PartETag (com.alibaba.sdk.android.oss): a part's number and the ETag the server gave it.
package com.alibaba.sdk.android.oss.model;

public class PartETag {
    private final int partNumber;
    private final String eTag;

    public PartETag(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getETag() {
        return eTag;
    }
}
