/*
 * Parses a page of a post's comments into an int code and a Data of totalCount plus rows. Each Row
 * is one comment whose author is stored both flat, as userno, nickname and avatar, and as a
 * PostsBean.UserInfo. Fields are plain properties with no checks.
 */
package com.lorvedex.fishes.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a post's comments, /v1/identify/rating/pagedlist: {code, data: {rows, totalCount}}.
 * data and its rows start empty, so a screen can hand the rows to its adapter before the first
 * page arrives and then fill them in place.
 */
public class PostsComentBean {
    private int code;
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
        // Replacing data also replaces the rows list, so an adapter still holding the old list
        // sees nothing of the new page; to fill in place, add to getData().getRows() instead.
        this.data = data;
    }

    public static class Data {
        private int totalCount;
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
            // Passing null here drops the empty default, and later reads of getRows() return null.
            this.rows = rows;
        }
    }

    /** One comment; created is in seconds. */
    public static class Row {
        private String id;
        private String content;
        private long created;
        /**
         * A String, matching PostsBean.UserInfo.userno and not the long in MyInformation.DataBean.
         */
        private String userno;
        private String nickname;
        private String avatar;
        /**
         * May be null when unset, even when the flat nickname and avatar are filled.
         */
        private PostsBean.UserInfo userInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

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

        public PostsBean.UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(PostsBean.UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }
}
