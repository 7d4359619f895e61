/*
 * Parses one page of species names per language: an int code beside a list of SpeciesMlModel. Each
 * model ties an int id and a lang value to a canonical name and a list of common names. No field
 * is checked, and the list is null until set.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * A page of species names per language from /recognise/v3/SyncSpeciesMl {code, data}, stored
 * into the SpeciesName table.
 */
public class SpeciesMlTableModelBean {
    private int code;
    private List<SpeciesMlModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SpeciesMlModel> getData() {
        return data;
    }

    public void setData(List<SpeciesMlModel> data) {
        this.data = data;
    }

    public static class SpeciesMlModel {
        private int id;
        private String lang;
        private String canonicalName;
        /**
         * A list, so one entry can carry several common names or none; it is null when unset.
         */
        private List<String> commonNames;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getCanonicalName() {
            return canonicalName;
        }

        public void setCanonicalName(String canonicalName) {
            this.canonicalName = canonicalName;
        }

        public List<String> getCommonNames() {
            return commonNames;
        }

        public void setCommonNames(List<String> commonNames) {
            this.commonNames = commonNames;
        }
    }
}
