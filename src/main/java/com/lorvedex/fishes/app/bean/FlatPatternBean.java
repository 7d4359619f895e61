/*
 * Serializable holder for one uploaded fish picture record. It carries who posted it (member
 * number, nickname, avatar), the image, its creation time, coordinates, address, approve and
 * oppose counts, a local flag and a string story id. It has no logic: every field is read and
 * written only through its plain getter and setter.
 */
package com.lorvedex.fishes.app.bean;

import java.io.Serializable;

public class FlatPatternBean implements Serializable {

    /**
     * Exposed as isLocal()/setLocal(...) rather than getIsLocal, and false until a caller sets it.
     */
    private boolean isLocal;
    /**
     * Kept as a String, separate from the numeric catchrecordid; nothing in the class links the
     * two.
     */
    private String storiesid;


    private long catchrecordid;//鱼上图记录ID
    private long userno;//用户会员编号
    private String image;//上传的鱼图片
    private long createtime;//生成的日期时间
    private String poslocation;//经纬度
    private String address;//地理位置地址
    private String nickname;//用户昵称

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getStoriesid() {
        return storiesid;
    }

    public void setStoriesid(String storiesid) {
        this.storiesid = storiesid;
    }

    public long getCatchrecordid() {
        return catchrecordid;
    }

    public void setCatchrecordid(long catchrecordid) {
        this.catchrecordid = catchrecordid;
    }

    public long getUserno() {
        return userno;
    }

    public void setUserno(long userno) {
        this.userno = userno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getPoslocation() {
        return poslocation;
    }

    public void setPoslocation(String poslocation) {
        this.poslocation = poslocation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String avatar;  //用户头像

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Plain counters that start at 0; the setters take any int, negative values included, without
     * checks.
     */
    private int approveUserCount;//点赞用户数量
    private int opposeUserCount;//反对用户数量

    public int getApproveUserCount() {
        return approveUserCount;
    }

    public void setApproveUserCount(int approveUserCount) {
        this.approveUserCount = approveUserCount;
    }

    public int getOpposeUserCount() {
        return opposeUserCount;
    }

    public void setOpposeUserCount(int opposeUserCount) {
        this.opposeUserCount = opposeUserCount;
    }

}
