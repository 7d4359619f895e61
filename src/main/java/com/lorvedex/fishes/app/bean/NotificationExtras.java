package com.lorvedex.fishes.app.bean;

/**
 * The extras of a push notice: its message id, the post it is about and its type (3 is a system
 * notice, which opens no post).
 */
public class NotificationExtras {
    private String msg_id;
    private String postid;
    private int type;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
