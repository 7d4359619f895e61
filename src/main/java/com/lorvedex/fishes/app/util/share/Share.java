/*
 * Serializable holder for share parameters, filled through constructors and setters. The share
 * popup replaces ImageUrl with a local snapshot path. other carries a detail bean that consumers
 * cast to the type they expect. text starts as "" rather than null. toString leaves out shareUrl
 * and storiesType.
 */
package com.lorvedex.fishes.app.util.share;

import java.io.Serializable;

/**
 * 分享参数
 */
public class Share implements Serializable {

    private String ImageUrl;//图片地址
    private String shareId;//分享id


    private String title;//标题
    private String text = "";//描述
    private String contentUrl;//内容的画面
    private Object other;//其他
    private int storiesType;

    private String shareUrl;//分享连接

    private ShareType shareType;//分享类型

    public Share() {
    }

    public Share( ShareType shareType,String ImageUrl) {
        this.shareType = shareType;
        this.ImageUrl = ImageUrl;
    }

    public Share(String shareId,ShareType shareType, String title, String ImageUrl, String text) {
        this.shareId=shareId;
        this.shareType = shareType;
        this.title = title;
        this.ImageUrl = ImageUrl;
        this.text = text;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getStoriesType() {
        return storiesType;
    }

    public void setStoriesType(int storiesType) {
        this.storiesType = storiesType;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @Override
    public String toString() {
        return "Share{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", shareId='" + shareId + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", other='" + other + '\'' +
                ", shareType=" + shareType +
                '}';
    }
}
