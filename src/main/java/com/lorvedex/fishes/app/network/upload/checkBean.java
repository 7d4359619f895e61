package com.lorvedex.fishes.app.network.upload;

import java.util.Map;

/**
 * The answer to v1/storage/check: {code, data}. data holds the url of the file already stored
 * with that md5 as a value; it is empty when the server has none.
 */
public class checkBean {
    private int code;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
