/*
 * Holds one administrative-area row as a plain bean with no logic. The constructor sets every
 * field, and each getter and setter returns or stores its field unchanged.
 */
package com.lorvedex.fishes.app.db.publicDB.model;

/**
 * A row of the public database's ADMINISTRATION_MODEL table (see AdministrationModelDao): an
 * administrative area outside China with its English, Chinese and local names, keyed by HASC.
 */
public class AdministrationModel {
    /**
     * A Long rather than a long, so the id can be null.
     */
    private Long id;
    private String enName;
    private String cnName;
    private String localName;
    /**
     * last, channel and waters are boxed Integers, so each can be null, and a caller that unboxes
     * one must check it first.
     */
    private Integer last;
    private Integer channel;
    private String hasc;
    private String lang;
    private Integer waters;
    /**
     * The coordinates are kept as one String, and nothing here parses or checks them.
     */
    private String latlng;
    private String pinyin;

    /**
     * The argument order (hasc and lang after channel) differs from Region's constructor. All the
     * name and code arguments are Strings, so a swapped pair still compiles and only shows up as
     * wrong data.
     */
    public AdministrationModel(Long id, String enName, String cnName, String localName, Integer last,
                               Integer channel, String hasc, String lang, Integer waters, String latlng,
                               String pinyin) {
        this.id = id;
        this.enName = enName;
        this.cnName = cnName;
        this.localName = localName;
        this.last = last;
        this.channel = channel;
        this.hasc = hasc;
        this.lang = lang;
        this.waters = waters;
        this.latlng = latlng;
        this.pinyin = pinyin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public Integer getLast() {
        return last;
    }

    public void setLast(Integer last) {
        this.last = last;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getWaters() {
        return waters;
    }

    public void setWaters(Integer waters) {
        this.waters = waters;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
