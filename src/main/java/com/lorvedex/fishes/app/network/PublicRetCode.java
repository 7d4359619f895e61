package com.lorvedex.fishes.app.network;

/**
 * The common answer of the account and upload calls: {code, msg} with, depending on the call, the
 * SMS code sent (vcode), the caller's country (/v1/geoip) or the uploaded file's url (filename).
 */
public class PublicRetCode {
    private int code;
    private String msg;
    private String vcode;
    private String country;
    private String filename;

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

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
