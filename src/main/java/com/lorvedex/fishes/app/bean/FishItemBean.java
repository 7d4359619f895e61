package com.lorvedex.fishes.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the taxa under a label or taxon (the data of FishItemsBean): the label, its items and
 * whether this is the last page (islast 1).
 */
public class FishItemBean {
    private String labelid;
    private String labelname;
    private int islast;
    private List<Item> items = new ArrayList<>();

    public String getLabelid() {
        return labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public String getLabelname() {
        return labelname;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public int getIslast() {
        return islast;
    }

    public void setIslast(int islast) {
        this.islast = islast;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** A taxon; rank is the taxonomic rank's name, "SPECIES" for a species. */
    public static class Item {
        private int id;
        private String taxonName;
        private String logoUrl;
        private String rank;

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

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
