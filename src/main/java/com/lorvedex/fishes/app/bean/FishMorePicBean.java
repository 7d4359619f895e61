/*
 * Three beans carry a page of pictures. The outer one holds a code and a Data, and the Data holds
 * the last-page flag and the PicItem list. Every field passes straight through a plain getter and
 * setter. The three server flags stay strings, so a reader compares text rather than testing a
 * boolean.
 */
package com.lorvedex.fishes.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a species' pictures, /recognise/v3/GetMulPic and GetLabelContainPic:
 * {code, data: {items, islast}}. The flags isShow, isTrain and isDeleted come as "true"/"false".
 */
public class FishMorePicBean {
    private int code;
    /**
     * This is null until set, unlike the items list inside Data.
     */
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
        /** 1 on the last page. */
        private int islast;
        /**
         * This starts as an empty list, so a fresh Data reads as having no items rather than null.
         * setItems can still put null back.
         */
        private List<PicItem> items = new ArrayList<>();

        public int getIslast() {
            return islast;
        }

        public void setIslast(int islast) {
            this.islast = islast;
        }

        public List<PicItem> getItems() {
            return items;
        }

        public void setItems(List<PicItem> items) {
            this.items = items;
        }
    }

    public static class PicItem {
        private int photoId;
        private String originalUrl;
        private String commonName;
        private String rightsholder;
        private String license;
        /**
         * This is text, not a boolean: "true".equals(getIsShow()) is true only for exactly "true",
         * and it gives false for null as well as for "false".
         */
        private String isShow;
        private String isTrain;
        /**
         * This uses the same text form as isShow. Any other string is stored as is, with no check.
         */
        private String isDeleted;
        /** Local only: ticked in the admin's multi-select. */
        private boolean ischeck;

        public int getPhotoId() {
            return photoId;
        }

        public void setPhotoId(int photoId) {
            this.photoId = photoId;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String getCommonName() {
            return commonName;
        }

        public void setCommonName(String commonName) {
            this.commonName = commonName;
        }

        public String getRightsholder() {
            return rightsholder;
        }

        public void setRightsholder(String rightsholder) {
            this.rightsholder = rightsholder;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getIsTrain() {
            return isTrain;
        }

        public void setIsTrain(String isTrain) {
            this.isTrain = isTrain;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * This starts false on each item, so a freshly loaded page has nothing ticked. The getter
         * name follows the field, which gives isIscheck.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
