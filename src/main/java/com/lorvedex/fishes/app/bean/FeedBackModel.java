/*
 * A plain bean for the feedback-add answer: code and msg are stored and returned as given, with no
 * checks.
 */
package com.lorvedex.fishes.app.bean;

/**
 * The answer to /v1/interface/feedback/add: {code, msg}.
 */
public class FeedBackModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
