/*
 * Holds the signed-in user as a response envelope: an int code beside a nested DataBean whose
 * fields are plain properties, read and written only through getters and setters. DataBean carries
 * the identity and token, the profile text, several int flags and a CountryCode that is attached
 * on the device. No field is checked or given a default, so anything never set stays null for
 * objects and 0 for numbers.
 */
package com.lorvedex.fishes.app.bean;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;

/**
 * The signed-in user as the server sends it ({code, data}) and as AppCache keeps it in the
 * preferences. userno and accessToken make up the Authorization header.
 */
public class MyInformation {
    private int code;
    /**
     * Null until set, so code that reads the token or userno from getData() has to check it first.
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
         * A long here, while PostsBean.UserInfo and the comment rows keep userno as a String, so
         * comparing the user with a post's author needs a conversion.
         */
        private long userno;
        private String accessToken;
        private String nickname;
        private String avatar;
        private String email;
        /**
         * An int code and not text; an unset gender reads as 0.
         */
        private int gender;
        private String hasc;
        private String mobile;
        private String sign;
        private String website;
        private int stn;
        /**
         * admin and isAdminStories are ints rather than booleans, and an unset value reads as 0.
         */
        private int admin;
        private int isAdminStories;
        /** Kept locally: the country whose dialling code the user signed in with. */
        private CountryCode countryCode;

        public long getUserno() {
            return userno;
        }

        public void setUserno(long userno) {
            this.userno = userno;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHasc() {
            return hasc;
        }

        public void setHasc(String hasc) {
            this.hasc = hasc;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public int getStn() {
            return stn;
        }

        public void setStn(int stn) {
            this.stn = stn;
        }

        public int getAdmin() {
            return admin;
        }

        public void setAdmin(int admin) {
            this.admin = admin;
        }

        public int getIsAdminStories() {
            return isAdminStories;
        }

        public void setIsAdminStories(int isAdminStories) {
            this.isAdminStories = isAdminStories;
        }

        public CountryCode getCountryCode() {
            return countryCode;
        }

        /**
         * Independent of mobile: changing the country here leaves the stored number untouched, and
         * the reverse holds too.
         */
        public void setCountryCode(CountryCode countryCode) {
            this.countryCode = countryCode;
        }
    }
}
