/*
 * Plain data holder for one fish-recognition record, read and written by greenDAO and
 * DbRecognizeFishRecordHelper; it has a no-argument constructor and a full constructor that takes
 * every field in declaration order, plus a getter and setter for each field.
 */
package com.lorvedex.fishes.app.db.app.model;

/**
 * 识别鱼类的model类
 */
public class RecognizeFishRecord {

    /**
     * Boxed Long, unlike the other numeric fields, so it can be null; the helper sorts by this
     * value and looks records up by it.
     */
    private Long createtime;

    /**
     * Defaults to 0; the helper's sync queries treat 0 as a record with no server id yet, and
     * deleteByRecognizeid removes all rows that share one value.
     */
    private long recognizeid = 0;

    private long userno;

    /**
     * Set from an int fish id in upDateByPostsId and filtered on together with userno.
     */
    private long fishesId;

    private long updateTime;

    private String latin;

    private String img;

    private String imgLocalPath;

    private String poslocation;

    private String hasc;

    private String rate;

    private String photosize;

    /**
     * The sync queries select only rows where this is 0.
     */
    private int delflag;

    /**
     * An int, matched by upDateByPostsId, loadFishRecordByPostsId and deleteByPostsId.
     */
    private int postId;

    public RecognizeFishRecord(){

    }

    /**
     * Arguments must follow the field order exactly; swapping two of the long or String parameters
     * still compiles but stores values in the wrong fields.
     */
    public RecognizeFishRecord(Long createtime, long recognizeid, long userno,
            long fishesId, long updateTime, String latin, String img,
            String imgLocalPath, String poslocation, String hasc, String rate,
            String photosize, int delflag, int postId) {
        this.createtime = createtime;
        this.recognizeid = recognizeid;
        this.userno = userno;
        this.fishesId = fishesId;
        this.updateTime = updateTime;
        this.latin = latin;
        this.img = img;
        this.imgLocalPath = imgLocalPath;
        this.poslocation = poslocation;
        this.hasc = hasc;
        this.rate = rate;
        this.photosize = photosize;
        this.delflag = delflag;
        this.postId = postId;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public long getRecognizeid() {
        return recognizeid;
    }

    public void setRecognizeid(long recognizeid) {
        this.recognizeid = recognizeid;
    }

    public long getUserno() {
        return userno;
    }

    public void setUserno(long userno) {
        this.userno = userno;
    }

    public long getFishesId() {
        return fishesId;
    }

    public void setFishesId(long fishesId) {
        this.fishesId = fishesId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public String getPoslocation() {
        return poslocation;
    }

    public void setPoslocation(String poslocation) {
        this.poslocation = poslocation;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPhotosize() {
        return photosize;
    }

    public void setPhotosize(String photosize) {
        this.photosize = photosize;
    }

    public int getDelflag() {
        return delflag;
    }

    public void setDelflag(int delflag) {
        this.delflag = delflag;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }
}
