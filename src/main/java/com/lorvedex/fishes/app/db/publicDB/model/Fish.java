/*
 * Holds one fish record as a plain bean with no logic of its own. Each field has a getter and
 * setter that store and return it unchanged, and children links a node to the Fish objects under
 * it, so families and orders form a tree. Nothing checks or derives a value, so a screen gets back
 * exactly what the reader set.
 */
package com.lorvedex.fishes.app.db.publicDB.model;

import java.io.Serializable;
import java.util.List;

/**
 * A fish of RecognizeBase.db as FishRecognizeDBHelper reads it: a species from Fish_Detail and
 * FISH_INDEX, or a family (familyId, familyName, fishCount) or order (oid, orderName) of the
 * classification, whose children are the families under it. It travels as a Serializable extra.
 */
public class Fish implements Serializable {
    /**
     * String fields default to null, so a text the reader never set comes back as null, not as an
     * empty string, and must be checked before display.
     */
    private String latin;
    private String fishName;
    private String fishEnName;
    private String alias;
    private String img;
    private String imgs;
    private String detailImg;
    private String fea;
    private String feature;
    private String fishform;
    private String distribu;
    private String habit;
    private String other;
    /**
     * adultsize and old_adult_size are primitive doubles, so an unset size reads as 0.0, the same
     * as a real zero. A screen cannot tell a missing size from a size of 0.
     */
    private double adultsize;
    private double old_adult_size;
    /**
     * Like the sizes, skill_points reads 0 when never set.
     */
    private int skill_points;
    /**
     * food_risks and foodRisksCode are separate fields, and nothing keeps them consistent. Code
     * that sets one of them must set the other, and the same holds for trauma_risks and
     * traumaRisksCode.
     */
    private String food_risks;
    private String trauma_risks;
    private String foodRisksCode;
    private String traumaRisksCode;
    private String iucn;
    private String type;
    private String familyId;
    private String familyName;
    private String orderId;
    private String orderName;
    private String oid;
    private String classify_id;
    private String classify_latin;
    /**
     * fishCount is stored, not computed from children. A family node keeps whatever count the
     * reader gave it even if children later holds a different number of entries.
     */
    private int fishCount;
    /**
     * Defaults to 0, and nothing in this class orders by it.
     */
    private int sort;
    /**
     * children is null until setChildren is called, so callers must check for null before
     * iterating. Serializing a Fish writes this list too, so it must be a Serializable List such
     * as ArrayList for an extra to carry it.
     */
    private List<Fish> children;

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getFishEnName() {
        return fishEnName;
    }

    public void setFishEnName(String fishEnName) {
        this.fishEnName = fishEnName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getFea() {
        return fea;
    }

    public void setFea(String fea) {
        this.fea = fea;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFishform() {
        return fishform;
    }

    public void setFishform(String fishform) {
        this.fishform = fishform;
    }

    public String getDistribu() {
        return distribu;
    }

    public void setDistribu(String distribu) {
        this.distribu = distribu;
    }

    public String getHabit() {
        return habit;
    }

    public void setHabit(String habit) {
        this.habit = habit;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public double getAdultsize() {
        return adultsize;
    }

    public void setAdultsize(double adultsize) {
        this.adultsize = adultsize;
    }

    public double getOld_adult_size() {
        return old_adult_size;
    }

    public void setOld_adult_size(double old_adult_size) {
        this.old_adult_size = old_adult_size;
    }

    public int getSkill_points() {
        return skill_points;
    }

    public void setSkill_points(int skill_points) {
        this.skill_points = skill_points;
    }

    public String getFood_risks() {
        return food_risks;
    }

    public void setFood_risks(String food_risks) {
        this.food_risks = food_risks;
    }

    public String getTrauma_risks() {
        return trauma_risks;
    }

    public void setTrauma_risks(String trauma_risks) {
        this.trauma_risks = trauma_risks;
    }

    public String getFoodRisksCode() {
        return foodRisksCode;
    }

    public void setFoodRisksCode(String foodRisksCode) {
        this.foodRisksCode = foodRisksCode;
    }

    public String getTraumaRisksCode() {
        return traumaRisksCode;
    }

    public void setTraumaRisksCode(String traumaRisksCode) {
        this.traumaRisksCode = traumaRisksCode;
    }

    public String getIucn() {
        return iucn;
    }

    public void setIucn(String iucn) {
        this.iucn = iucn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getClassify_latin() {
        return classify_latin;
    }

    public void setClassify_latin(String classify_latin) {
        this.classify_latin = classify_latin;
    }

    public int getFishCount() {
        return fishCount;
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes children
     * changes this Fish.
     */
    public List<Fish> getChildren() {
        return children;
    }

    public void setChildren(List<Fish> children) {
        this.children = children;
    }
}
