/*
 * Parses one page of community identification posts: an int code and a Data that holds totalCount
 * and the page's rows. data and rows both start non-null, so a new bean can be read before any
 * page is set, although setData or setRows with null replaces them. Each Row carries the post, its
 * author both as flat nickname and avatar and as a nested UserInfo, and a list of Identifys with
 * vote counts. UserInfo is reused by PostsComentBean and PostsDetailBean.
 */
package com.lorvedex.fishes.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of community identification posts, /v1/identify/post/pagedlist:
 * {code, data: {rows, totalCount}}. Each row is a post with its cover, its author and the species
 * proposed for it.
 */
public class PostsBean {
    private int code;
    /**
     * Never null after construction unless setData(null) is called, so getData().getRows() is safe
     * to chain on a fresh bean.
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
        /**
         * Set independently of rows; nothing here keeps it equal to rows.size().
         */
        private int totalCount;
        /**
         * Starts as an empty ArrayList, so a reader can loop over it before any page is set.
         */
        private List<Row> rows = new ArrayList<>();

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<Row> getRows() {
            return rows;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }
    }

    public static class Row {
        private String id;
        private String title;
        private String cover;
        private long created;
        /**
         * nickname and avatar sit beside userInfo, which holds its own nickname and avatar;
         * nothing keeps the two copies in step.
         */
        private String nickname;
        private String avatar;
        private UserInfo userInfo;
        /**
         * No default, unlike rows, so it is null when not set and needs a check before a loop.
         */
        private List<Identifys> identifys;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public List<Identifys> getIdentifys() {
            return identifys;
        }

        public void setIdentifys(List<Identifys> identifys) {
            this.identifys = identifys;
        }
    }

    /** A species proposed for a post, with its number of votes. */
    public static class Identifys {
        private String taxonId;
        private String taxonName;
        /**
         * An unset count reads as 0.
         */
        private int num;
        /** Whether the signed-in user voted for it. */
        private boolean identify;

        public String getTaxonId() {
            return taxonId;
        }

        public void setTaxonId(String taxonId) {
            this.taxonId = taxonId;
        }

        public String getTaxonName() {
            return taxonName;
        }

        public void setTaxonName(String taxonName) {
            this.taxonName = taxonName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isIdentify() {
            return identify;
        }

        public void setIdentify(boolean identify) {
            this.identify = identify;
        }
    }

    /** A post's author or a voter. userno is a string, as the server sends it. */
    public static class UserInfo {
        /**
         * A String, unlike the long userno in MyInformation.DataBean.
         */
        private String userno;
        private String nickname;
        private String avatar;

        public String getUserno() {
            return userno;
        }

        public void setUserno(String userno) {
            this.userno = userno;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
