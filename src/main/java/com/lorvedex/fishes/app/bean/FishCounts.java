/*
 * Three nested beans carry the encyclopedia's counts. The outer one wraps a code and a DataBean,
 * which holds the species total, the picture total and the tab list. Each value passes straight
 * through its getter and setter. Only the tab type implements Serializable; the two outer beans do
 * not.
 */
package com.lorvedex.fishes.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The encyclopedia's counts {code, data}: how many species and pictures it holds, and its tabs.
 */
public class FishCounts {
    private int code;
    /**
     * This is null until set, so readers must check it before taking the counts or the tabs.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int fishSpecies;
        private int fishImageCounts;
        /**
         * This is null until set and is stored and returned as the same list.
         */
        private List<HeadTabsBean> headTabs;

        public int getFishSpecies() {
            return fishSpecies;
        }

        public void setFishSpecies(int fishSpecies) {
            this.fishSpecies = fishSpecies;
        }

        public int getFishImageCounts() {
            return fishImageCounts;
        }

        public void setFishImageCounts(int fishImageCounts) {
            this.fishImageCounts = fishImageCounts;
        }

        public List<HeadTabsBean> getHeadTabs() {
            return headTabs;
        }

        public void setHeadTabs(List<HeadTabsBean> headTabs) {
            this.headTabs = headTabs;
        }

        /** A tab: its title and the type of fish it lists. Travels as a fragment argument. */
        public static class HeadTabsBean implements Serializable {
            /**
             * The class is Serializable without an explicit serialVersionUID, so adding or
             * renaming fields changes the id that Java derives for the class.
             */
            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
