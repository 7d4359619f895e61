package com.lorvedex.fishes.app.bean;

import java.io.Serializable;

/**
 * The region of a geohash, /v1/geoip/hasc/{geohash}: {code, data: {hasc}}. data travels in a
 * message Bundle, so it is Serializable.
 */
public class PublicHasc {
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

    public static class DataEntity implements Serializable {
        private String hasc;

        public String getHasc() {
            return hasc;
        }

        public void setHasc(String hasc) {
            this.hasc = hasc;
        }
    }
}
