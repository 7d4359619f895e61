/*
 * The getters and setters pass the code, the species count and the item list straight through,
 * with no checks or copies.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * The species caught in an area {code, data, speciesCount}: each item names a species by its
 * Latin name.
 */
public class AreaFishSpeciesBean {
    private int code;
    /**
     * This is kept apart from data, and nothing here ties it to that list's size.
     */
    private int speciesCount;
    /**
     * This is null until set, since nothing here gives it a default.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSpeciesCount() {
        return speciesCount;
    }

    public void setSpeciesCount(int speciesCount) {
        this.speciesCount = speciesCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fishLatin;

        public String getFishLatin() {
            return fishLatin;
        }

        public void setFishLatin(String fishLatin) {
            this.fishLatin = fishLatin;
        }
    }
}
