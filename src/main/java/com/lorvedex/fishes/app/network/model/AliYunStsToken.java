/*
 * Holds the reply to an STS security-token request: a numeric code plus a data object with the
 * request id, the assumed role's id and ARN, and a set of temporary credentials made of key id,
 * key secret, security token and expiration. Every type is a plain holder with getters and
 * setters, and nothing validates or converts the values, so Expiration stays the raw string as
 * received. The nested types are non-static inner classes, so creating one by hand needs an
 * instance of its enclosing class.
 */
package com.lorvedex.fishes.app.network.model;

public class AliYunStsToken {
    private int code;
    private DataEntity data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Payload of the reply. Its fields start with capitals, so a mapper that matches JSON keys to
     * field names would need keys spelled the same way, and renaming a field changes what it
     * reads.
     */
    public class DataEntity {

        private String RequestId;  //这个 sts 安全令牌请求的唯一标识
        private AssumedRoleUserEntity AssumedRoleUser;
        private CredentialsEntity Credentials;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        public AssumedRoleUserEntity getAssumedRoleUser() {
            return AssumedRoleUser;
        }

        public void setAssumedRoleUser(AssumedRoleUserEntity AssumedRoleUser) {
            this.AssumedRoleUser = AssumedRoleUser;
        }

        public CredentialsEntity getCredentials() {
            return Credentials;
        }

        public void setCredentials(CredentialsEntity Credentials) {
            this.Credentials = Credentials;
        }

        public class AssumedRoleUserEntity {

            private String AssumedRoleId;
            private String Arn;

            public String getAssumedRoleId() {
                return AssumedRoleId;
            }

            public void setAssumedRoleId(String AssumedRoleId) {
                this.AssumedRoleId = AssumedRoleId;
            }

            public String getArn() {
                return Arn;
            }

            public void setArn(String Arn) {
                this.Arn = Arn;
            }
        }

        /**
         * Nothing here compares Expiration with the current time, so a holder of these keys gets
         * no signal when they lapse.
         */
        public class CredentialsEntity {

            private String AccessKeySecret;
            private String AccessKeyId;
            private String Expiration;
            private String SecurityToken;

            public String getAccessKeySecret() {
                return AccessKeySecret;
            }

            public void setAccessKeySecret(String AccessKeySecret) {
                this.AccessKeySecret = AccessKeySecret;
            }

            public String getAccessKeyId() {
                return AccessKeyId;
            }

            public void setAccessKeyId(String AccessKeyId) {
                this.AccessKeyId = AccessKeyId;
            }

            public String getExpiration() {
                return Expiration;
            }

            public void setExpiration(String Expiration) {
                this.Expiration = Expiration;
            }

            public String getSecurityToken() {
                return SecurityToken;
            }

            public void setSecurityToken(String SecurityToken) {
                this.SecurityToken = SecurityToken;
            }
        }
    }
}
