/*
 * Parses one page of species records: an int code beside a list of SpeciesModel. Each model is an
 * int id with a Latin name, a scientific name, a rank and two image urls, all plain properties.
 * getData() returns null until the list is set.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * A page of species from /recognise/v3/SyncSpecies {code, data}, stored into the SpeciesData
 * table.
 */
public class SpeciesTableModelBean {
    private int code;
    private List<SpeciesModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SpeciesModel> getData() {
        return data;
    }

    public void setData(List<SpeciesModel> data) {
        this.data = data;
    }

    /**
     * No field is checked, so an unset url is null and an unset id is 0; code that loads logoUrl
     * or iconUrl must allow for null.
     */
    public static class SpeciesModel {
        private int id;
        private String latinName;
        private String scientificName;
        /**
         * Kept as free text, not an enum, so any value the input holds is accepted.
         */
        private String rank;
        private String logoUrl;
        private String iconUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLatinName() {
            return latinName;
        }

        public void setLatinName(String latinName) {
            this.latinName = latinName;
        }

        public String getScientificName() {
            return scientificName;
        }

        public void setScientificName(String scientificName) {
            this.scientificName = scientificName;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
