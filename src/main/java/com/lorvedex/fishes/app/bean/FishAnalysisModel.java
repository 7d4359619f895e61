/*
 * Three nested beans carry a catch analysis answer. The outer one holds a code and a DataBean, the
 * DataBean holds the bait list, and each bait item carries its name, brand, series, logo and
 * count. Every field is reached only through its getter and setter, which pass values straight
 * through.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * A catch analysis answer {code, data}; data lists the baits used, each with how often it caught.
 */
public class FishAnalysisModel {
    private int code;
    /**
     * This stays null until setData is called, so a reader must check it before going on to
     * getFishBaits.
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
        /**
         * This is null until set. FishBaits reuses this same item type for its own list.
         */
        private List<FishBaitsBean> fishBaits;

        public List<FishBaitsBean> getFishBaits() {
            return fishBaits;
        }

        public void setFishBaits(List<FishBaitsBean> fishBaits) {
            this.fishBaits = fishBaits;
        }

        public static class FishBaitsBean {
            private String name;
            private String brandName;
            private String seriesName;
            private String logo;
            /**
             * This is 0 until set, and no bound is checked here.
             */
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
