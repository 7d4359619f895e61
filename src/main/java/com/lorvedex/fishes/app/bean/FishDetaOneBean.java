/*
 * Two nested beans carry a species' record pictures. The outer one wraps a code and a DataBean
 * holding the upload reward and the FlatPatternBean list.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * A species' pictures from catch records {code, data}: the records' pictures and the reward for
 * uploading one.
 */
public class FishDetaOneBean {
    private int code;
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
         * This is 0 until set.
         */
        private int rewardStn;
        /**
         * This is null until set, and the list is stored and returned as is.
         */
        private List<FlatPatternBean> flatPattern;

        public int getRewardStn() {
            return rewardStn;
        }

        public void setRewardStn(int rewardStn) {
            this.rewardStn = rewardStn;
        }

        public List<FlatPatternBean> getFlatPattern() {
            return flatPattern;
        }

        public void setFlatPattern(List<FlatPatternBean> flatPattern) {
            this.flatPattern = flatPattern;
        }
    }
}
