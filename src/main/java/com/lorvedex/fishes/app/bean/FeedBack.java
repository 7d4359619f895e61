/*
 * A plain mutable bean gathering one feedback message. Each field is set and read through its own
 * setter and getter, with no checks.
 */
package com.lorvedex.fishes.app.bean;

/**
 * A feedback message before it is sent: its text, type, picture urls and time.
 */
public class FeedBack {
    private String content;
    private int type;
    /**
     * The array itself is stored and returned, so a caller changing it afterwards changes this
     * message too.
     */
    private String[] images;
    private long createtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
