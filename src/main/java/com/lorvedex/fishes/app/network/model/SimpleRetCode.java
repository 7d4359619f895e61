package com.lorvedex.fishes.app.network.model;

/**
 * An answer that carries only its status: {code, msg}.
 */
public class SimpleRetCode {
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
