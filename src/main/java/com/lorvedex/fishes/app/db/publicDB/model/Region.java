/*
 * Holds one region row as a plain bean with no logic. The constructor sets all nine fields, and
 * each getter and setter returns or stores its field unchanged.
 */
package com.lorvedex.fishes.app.db.publicDB.model;

import java.io.Serializable;

/**
 * A row of the public database's REGION table (see RegionDao): a Chinese administrative area with
 * its local and English names, keyed by its HASC code. It travels as a Serializable extra.
 */
public class Region implements Serializable {
    /**
     * Boxed types (Long, Integer) let id, last, channel and waters be null, so code that unboxes
     * them must check for null first.
     */
    private Long id;
    private String lang;
    private String hasc;
    private String enName;
    private String localName;
    private Integer last;
    private Integer channel;
    private Integer waters;
    /**
     * The coordinates stay a single String, and nothing here splits or validates them.
     */
    private String latlng;

    /**
     * The argument order (lang and hasc right after id) differs from AdministrationModel's
     * constructor. Adjacent String arguments swapped by mistake still compile.
     */
    public Region(Long id, String lang, String hasc, String enName, String localName, Integer last,
                  Integer channel, Integer waters, String latlng) {
        this.id = id;
        this.lang = lang;
        this.hasc = hasc;
        this.enName = enName;
        this.localName = localName;
        this.last = last;
        this.channel = channel;
        this.waters = waters;
        this.latlng = latlng;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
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
}
