/*
 * Parses the recognition-record sync answer: an int code beside a list of FishesBean rows, each a
 * flat set of properties. The list has no default, unlike the rows in PostsBean, so getData()
 * returns null until it is set. Nothing is validated, so callers decide what an unset id, time or
 * flag means.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * The user's recognition records from the server, /recognise/v3/SyncRecognise: {code, data}.
 * datetime is the record's time in milliseconds; delflag 1 marks a record deleted on the server.
 */
public class PostFishesBean {
    private int code;
    /**
     * Null unless set; iterate only after a null check.
     */
    private List<FishesBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FishesBean> getData() {
        return data;
    }

    public void setData(List<FishesBean> data) {
        this.data = data;
    }

    public static class FishesBean {
        /**
         * A long, while postId further down is an int, so the two are not interchangeable.
         */
        private long id;
        private String img;
        private String labelid;
        private String hascl;
        /**
         * rate and photosize are kept as text; a reader that needs a number from them must parse
         * it and handle text that is not a number.
         */
        private String rate;
        private String photosize;
        private long datetime;
        private int delflag;
        /**
         * An unset postId reads as 0.
         */
        private int postId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLabelid() {
            return labelid;
        }

        public void setLabelid(String labelid) {
            this.labelid = labelid;
        }

        public String getHascl() {
            return hascl;
        }

        public void setHascl(String hascl) {
            this.hascl = hascl;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getPhotosize() {
            return photosize;
        }

        public void setPhotosize(String photosize) {
            this.photosize = photosize;
        }

        public long getDatetime() {
            return datetime;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }
    }
}
