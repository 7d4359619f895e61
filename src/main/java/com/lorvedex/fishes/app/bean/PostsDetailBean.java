/*
 * Parses a single post's detail: an int code and a Data that, unlike the paged beans, has no
 * default and stays null until set. Data has the same fields as PostsBean.Row plus a flat userno.
 * Its own Identifys drops the vote count and the user's vote, and holds instead the
 * identification's id, a picture url, a nickname and the voters as a list of PostsBean.UserInfo.
 * Fields carry no checks or defaults.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * One community identification post, /v1/identify/post/{postId}: {code, data}. data holds the
 * post, its author and every species proposed for it with the users who voted for it.
 */
public class PostsDetailBean {
    private int code;
    /**
     * No initial value, so getData() returns null until set and must be checked before use.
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
        private String id;
        private String title;
        private String cover;
        /** Seconds since the epoch. */
        private long created;
        private String userno;
        private String nickname;
        private String avatar;
        /**
         * Author as a nested object; the flat userno, nickname and avatar beside it are separate
         * copies that nothing keeps in step.
         */
        private PostsBean.UserInfo userInfo;
        /**
         * Null when unset, not an empty list.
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

        public List<Identifys> getIdentifys() {
            return identifys;
        }

        public void setIdentifys(List<Identifys> identifys) {
            this.identifys = identifys;
        }
    }

    /** A species proposed for the post; id is the identification's own id, used to confirm it. */
    public static class Identifys {
        private String id;
        private String taxonId;
        private String taxonName;
        private String picUrl;
        private String nickname;
        /**
         * There is no num field as in PostsBean.Identifys, so a vote count here comes from the
         * size of users, and users may be null when unset.
         */
        private List<PostsBean.UserInfo> users;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<PostsBean.UserInfo> getUsers() {
            return users;
        }

        public void setUsers(List<PostsBean.UserInfo> users) {
            this.users = users;
        }
    }
}
