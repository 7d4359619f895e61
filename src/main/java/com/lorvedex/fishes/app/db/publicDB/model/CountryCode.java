package com.lorvedex.fishes.app.db.publicDB.model;

import java.io.Serializable;

/**
 * A row of the public database's COUNTRY_CODE table (see CountryCodeDao): a country's dialling code
 * (idd), its code, and its name in each app language. It travels as a Serializable extra;
 * sortLetters (not a column) is the initial the area list groups it under.
 */
public class CountryCode implements Serializable {
    private String idd;
    private String code;
    private String en;
    private String zh_CN;
    private String zh_TW;
    private String ja;
    private String pinyin;
    private String sortLetters;

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    public void setZh_CN(String zh_CN) {
        this.zh_CN = zh_CN;
    }

    public String getZh_TW() {
        return zh_TW;
    }

    public void setZh_TW(String zh_TW) {
        this.zh_TW = zh_TW;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
