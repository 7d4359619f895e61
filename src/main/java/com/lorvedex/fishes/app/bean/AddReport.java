/*
 * A plain bean for the report-add answer: code and msg are stored through the setters and read
 * back unchanged.
 */
package com.lorvedex.fishes.app.bean;

/**
 * The answer to /v1/identify/post/report/add: {code, msg}.
 */
public class AddReport {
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
