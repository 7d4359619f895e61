package com.lorvedex.fishes.app.user;

import java.io.Serializable;

/**
 * The answer to an authorised (third-party) sign-in whose account has no phone yet: {code, data}.
 * data is the account's alias, sent back in "otherAliases" when the phone is registered. It
 * travels as a Serializable extra.
 */
public class AuthorizedRegisterBean implements Serializable {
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

    /** An alias: the account's provider (domain) and its name there (loginname). */
    public static class DataBean implements Serializable {
        private String domain;
        private String loginname;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }
    }
}
