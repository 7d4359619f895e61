/*
 * Four beans carry a page of notices. The outer one holds a code and a Data, and the Data holds
 * the total count and the Row list. Each Row carries the notice's id, type, title and cover, the
 * sender's nickname and avatar, a PostsBean.UserInfo and a TargetInfo. Every field goes through a
 * plain getter and setter with no checks, and the lists and nested beans stay null until set.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * A page of the user's notices, /v1/msg/user/pagedlist: {code, data: {rows, totalCount}}. A row's
 * targetInfo is the post it is about.
 */
public class MessageBean {
    private int code;
    /**
     * This is null until set, as are rows and each row's userInfo and targetInfo, so readers must
     * check before going in.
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
        /**
         * This is kept apart from rows, so it need not equal rows.size().
         */
        private int totalCount;
        private List<Row> rows;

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
        private int type;
        /**
         * A Row has its own title and cover beside those of targetInfo, and nothing here keeps the
         * two in step.
         */
        private String title;
        private String cover;
        private String nickname;
        private String avatar;
        /** Seconds since the epoch. */
        private long created;
        /**
         * This is false until set, and setRead changes only this object.
         */
        private boolean read;
        /**
         * This reuses the user type of PostsBean rather than a type of its own.
         */
        private PostsBean.UserInfo userInfo;
        private TargetInfo targetInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        /**
         * The value is in seconds, so it must be multiplied by 1000 before going to an API that
         * takes milliseconds, such as java.util.Date: 1700000000 becomes 1700000000000.
         */
        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public PostsBean.UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(PostsBean.UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public TargetInfo getTargetInfo() {
            return targetInfo;
        }

        public void setTargetInfo(TargetInfo targetInfo) {
            this.targetInfo = targetInfo;
        }
    }

    /** The post a notice is about. */
    public static class TargetInfo {
        /**
         * The id is a String here, as in Row, unlike the int ids of the other beans.
         */
        private String id;
        private String title;
        private String cover;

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
    }
}
