package com.lorvedex.fishes.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of taxonomy labels, /recognise/v3/GetTaxon and GetTaxonLabel:
 * {code, data: {id, items, islast}}.
 */
public class ClassifyLableItemData {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int id;
        /** 1 on the last page. */
        private int islast;
        private List<ClassifyLableItemsData> items = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIslast() {
            return islast;
        }

        public void setIslast(int islast) {
            this.islast = islast;
        }

        public List<ClassifyLableItemsData> getItems() {
            return items;
        }

        public void setItems(List<ClassifyLableItemsData> items) {
            this.items = items;
        }
    }

    /**
     * A label; labels the app may not show have use false. Labels sort by id, so a page appended
     * later falls into place among the ones already held.
     */
    public static class ClassifyLableItemsData implements Comparable<ClassifyLableItemsData> {
        private int id;
        private String name;
        private String logoUrl;
        private boolean use;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public boolean isUse() {
            return use;
        }

        public void setUse(boolean use) {
            this.use = use;
        }

        @Override
        public int compareTo(ClassifyLableItemsData other) {
            return Integer.compare(id, other.id);
        }
    }
}
