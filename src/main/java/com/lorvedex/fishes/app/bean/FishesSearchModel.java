/*
 * Three beans carry a page of species search results. The outer one holds a code and a Data. The
 * Data holds an id, the last-page flag and the ResultItem list. Each item holds a taxon's id,
 * name, icon url and common names. Getters and setters pass values straight through, so calling
 * setData or setItems with null removes the empty defaults.
 */
package com.lorvedex.fishes.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of species search results: {code, data: {items, islast}}. data and its items start
 * empty, so a screen can bind its adapter to them before the first page arrives.
 */
public class FishesSearchModel {
    private int code;
    /**
     * On a fresh model, getData().getItems().size() is 0 with no null checks, but after
     * setData(null), getData returns null.
     */
    private Data data = new Data();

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
        private List<ResultItem> items = new ArrayList<>();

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

        public List<ResultItem> getItems() {
            return items;
        }

        public void setItems(List<ResultItem> items) {
            this.items = items;
        }
    }

    public static class ResultItem {
        private int id;
        private String taxonName;
        private String iconUrl;
        /**
         * This starts empty, so a result with no common names reads as an empty list. It is a list
         * because an item can carry several names.
         */
        private List<String> commonNames = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaxonName() {
            return taxonName;
        }

        public void setTaxonName(String taxonName) {
            this.taxonName = taxonName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public List<String> getCommonNames() {
            return commonNames;
        }

        public void setCommonNames(List<String> commonNames) {
            this.commonNames = commonNames;
        }
    }
}
