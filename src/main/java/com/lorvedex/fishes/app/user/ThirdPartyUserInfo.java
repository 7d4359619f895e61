package com.lorvedex.fishes.app.user;

import java.io.Serializable;

/**
 * The name and avatar a third-party account brings along, offered on the profile page after an
 * authorised sign-up. It travels as a Serializable extra.
 */
public class ThirdPartyUserInfo implements Serializable {
    private String userName;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "ThirdPartyUserInfo{userName='" + userName + "', avatar='" + avatar + "'}";
    }
}
