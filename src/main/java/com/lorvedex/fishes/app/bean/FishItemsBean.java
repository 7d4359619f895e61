/*
 * Pairs an int code with a FishItemBean payload as a plain holder; data is null until setData
 * runs, and neither field is checked.
 */
package com.lorvedex.fishes.app.bean;

public class FishItemsBean {
    private int code;
    private FishItemBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FishItemBean getData() {
        return data;
    }

    public void setData(FishItemBean data) {
        this.data = data;
    }

}
