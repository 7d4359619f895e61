package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * The heat distribution of a species' catches {code, data}: one point per place.
 */
public class HotPointBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A point; no caller reads its fields. */
    public static class DataBean {
    }
}
