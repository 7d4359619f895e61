package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * One recognised species with its pictures: data holds the image urls and ids the record ids, in
 * the same order. It also parses a recognition answer {code, data}.
 */
public class RecogniseFishModel {
    private int code;
    private String name;
    private String img;
    private String labelid;
    private List<String> data;
    private List<Long> ids;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabelid() {
        return labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
