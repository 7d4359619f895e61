/*
 * Carries the data behind a fish search in one Serializable object: a list of Fish records,
 * several String arrays, and int arrays, one of them two-dimensional. Every member starts null and
 * is only stored and returned. The class computes nothing and ties no array to another, so keeping
 * lengths or order aligned is up to the code that fills it.
 */
package com.lorvedex.fishes.app.bean;

import com.lorvedex.fishes.app.db.publicDB.model.Fish;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding or
 * removing members changes it and stops older serialized instances from loading. Serializing also
 * needs fishList and each Fish in it to be serializable.
 */
public class FishSearchModel implements Serializable {

    private String[] fishSearchMenu;
    /**
     * Null until setFishList is called; the list is kept as given, not copied.
     */
    private List<Fish> fishList;
    private String[] fishSpine;
    private String[] fishDorsalFin;
    private String[] fishTooth;
    private String[] fishScaly;
    private String[] fishStripe;
    private String[] fishTail;
    private String[] fishShape;
    private String[] fishIucn;
    private String[] fishDanger;
    private String[] fishWater;

    /**
     * The int arrays are held by reference, and getters return the same array, so writing into a
     * returned array changes this model.
     */
    private int[] fishSpineImage;
    private int[] fishDorsalFinImage;
    private int[] fishShapeImage;
    /**
     * Two-dimensional: each row is its own int array, and rows may differ in length or be null,
     * since nothing here builds or checks them.
     */
    private int[][] fishTailImage;
    private int[] fishStripeImage;
    /**
     * Has no int array counterpart in this class, unlike several of the String arrays above.
     */
    private String [] fishsportsType;

    public String[] getFishsportsType() {
        return fishsportsType;
    }

    public void setFishsportsType(String[] fishsportsType) {
        this.fishsportsType = fishsportsType;
    }

    public List<Fish> getFishList() {
        return fishList;
    }

    public void setFishList(List<Fish> fishList) {
        this.fishList = fishList;
    }

    public int[] getFishStripeImage() {
        return fishStripeImage;
    }

    /**
     * Keeps the caller's array without copying; later edits by the caller show through
     * getFishStripeImage.
     */
    public void setFishStripeImage(int[] fishStripeImage) {
        this.fishStripeImage = fishStripeImage;
    }

    public int[][] getFishTailImage() {
        return fishTailImage;
    }

    public void setFishTailImage(int[][] fishTailImage) {
        this.fishTailImage = fishTailImage;
    }

    public int[] getFishShapeImage() {
        return fishShapeImage;
    }

    public void setFishShapeImage(int[] fishShapeImage) {
        this.fishShapeImage = fishShapeImage;
    }

    public int[] getFishDorsalFinImage() {
        return fishDorsalFinImage;
    }

    public void setFishDorsalFinImage(int[] fishDorsalFinImage) {
        this.fishDorsalFinImage = fishDorsalFinImage;
    }

    public int[] getFishSpineImage() {
        return fishSpineImage;
    }

    public void setFishSpineImage(int[] fishSpineImage) {
        this.fishSpineImage = fishSpineImage;
    }

    public String[] getFishWater() {
        return fishWater;
    }

    public void setFishWater(String[] fishWater) {
        this.fishWater = fishWater;
    }

    public String[] getFishDanger() {
        return fishDanger;
    }

    public void setFishDanger(String[] fishDanger) {
        this.fishDanger = fishDanger;
    }

    public String[] getFishIucn() {
        return fishIucn;
    }

    public void setFishIucn(String[] fishIucn) {
        this.fishIucn = fishIucn;
    }

    public String[] getFishShape() {
        return fishShape;
    }

    public void setFishShape(String[] fishShape) {
        this.fishShape = fishShape;
    }

    public String[] getFishTail() {
        return fishTail;
    }

    public void setFishTail(String[] fishTail) {
        this.fishTail = fishTail;
    }

    public String[] getFishStripe() {
        return fishStripe;
    }

    public void setFishStripe(String[] fishStripe) {
        this.fishStripe = fishStripe;
    }

    public String[] getFishScaly() {
        return fishScaly;
    }

    public void setFishScaly(String[] fishScaly) {
        this.fishScaly = fishScaly;
    }

    public String[] getFishTooth() {
        return fishTooth;
    }

    public void setFishTooth(String[] fishTooth) {
        this.fishTooth = fishTooth;
    }

    public String[] getFishDorsalFin() {
        return fishDorsalFin;
    }

    public void setFishDorsalFin(String[] fishDorsalFin) {
        this.fishDorsalFin = fishDorsalFin;
    }

    public String[] getFishSpine() {
        return fishSpine;
    }

    public void setFishSpine(String[] fishSpine) {
        this.fishSpine = fishSpine;
    }



    /**
     * Returns null until setFishSearchMenu is called, so code that loops over the menu needs a
     * null check.
     */
    public String[] getFishSearchMenu() {
        return fishSearchMenu;
    }

    public void setFishSearchMenu(String[] fishSearchMenu) {
        this.fishSearchMenu = fishSearchMenu;
    }
}
