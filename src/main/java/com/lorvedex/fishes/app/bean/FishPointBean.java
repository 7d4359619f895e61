/*
 * Describes one point as a Serializable holder: ids and a user number, an elevation list and
 * range, a geohash string with lat and lng doubles, text fields, boxed Integer fields such as
 * status, type and isPublic, an image list, and collection counts with a nickname. It is built
 * either empty through the no-arg constructor and filled with setters, or in one step through the
 * long constructor, which sets every field except the elevation and imgs lists. No method checks
 * or converts values; getters hand back what was stored, and toString prints every field.
 */
package com.lorvedex.fishes.app.bean;

import java.io.Serializable;
import java.util.List;

public class FishPointBean implements Serializable {
    /**
     * Fixed at 1L so the serialized form stays readable as long as the fields remain compatible.
     * Changing it makes earlier serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long and Integer fields can hold null, unlike spotid, updateTime and userno. Unboxing
     * a null getter result into a long or int throws NullPointerException.
     */
    private Long id;
    private long spotid;
    /**
     * elevation and imgs are declared as List, which is not itself Serializable. Serializing this
     * bean works only when each is null or a serializable list implementation.
     */
    private List<String> elevation;
    /**
     * Set separately from the elevation list and from each other; no code here derives one from
     * another.
     */
    private Integer elevationMin;
    private Integer elevationMax;
    private String geohash;
    private String geology;
    private String hasc;
    private List<String> imgs;
    private Integer isPublic;
    private String name;
    private String remark;
    private Integer status;
    private Integer type;
    /** 最后一次更新时间 */
    private long updateTime;
    private long userno;
    private String waterQuality;
    private Integer isLocal;
    private Long position;
    private Integer hasWeather;


    /**
     * Primitive int, so it is 0 on an empty instance and can never be null.
     */
    private int itemType;


    /**
     * Both start at 0.0 with the no-arg constructor. That is a valid coordinate, so 0.0 cannot
     * signal unset.
     */
    private double lat;
    private double lng;

     /* 点位收藏 */
     private  int collected;

     /* 点位收藏人数*/
     private  int collectedCount;

     /* 上传者 昵称 */
    private String nickname;

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<String> getElevation() {
        return elevation;
    }

    public void setElevation(List<String> elevation) {
        this.elevation = elevation;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Parameters follow field order minus elevation and imgs. Many neighbours share a type
     * (elevationMin and elevationMax, geohash, geology and hasc, updateTime and userno, lat and
     * lng, collected and collectedCount), so swapped arguments compile without error and must be
     * checked by position. Boxed arguments are stored as given, null included.
     */
    public FishPointBean(Long id, long spotid, Integer elevationMin,
                         Integer elevationMax, String geohash, String geology,
                         String hasc, Integer isPublic, String name, String remark,
                         Integer status, Integer type, long updateTime, long userno,
                         String waterQuality, Integer isLocal, Long position,
                         Integer hasWeather,int itemType,double lat,double lng, int collected,int collectedCount ,
            String nickname) {
        this.id = id;
        this.spotid = spotid;
        this.elevationMin = elevationMin;
        this.elevationMax = elevationMax;
        this.geohash = geohash;
        this.geology = geology;
        this.hasc = hasc;
        this.isPublic = isPublic;
        this.name = name;
        this.remark = remark;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.userno = userno;
        this.waterQuality = waterQuality;
        this.isLocal = isLocal;
        this.position = position;
        this.hasWeather = hasWeather;
        this.itemType =itemType;
        this.lat=lat;
        this.lng=lng;
        this.collected = collected;
        this.collectedCount =collectedCount;
        this.nickname =nickname;
    }

    /**
     * Leaves every object field null and every primitive at zero, for filling through the setters.
     * Deserialization does not run it, because Serializable restores fields without calling this
     * class's constructors.
     */
    public FishPointBean() {
        super();
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSpotid() {
        return spotid;
    }

    public void setSpotid(long spotid) {
        this.spotid = spotid;
    }

    public Integer getElevationMin() {
        return elevationMin;
    }

    public void setElevationMin(Integer elevationMin) {
        this.elevationMin = elevationMin;
    }

    public Integer getElevationMax() {
        return elevationMax;
    }

    public void setElevationMax(Integer elevationMax) {
        this.elevationMax = elevationMax;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getGeology() {
        return geology;
    }

    public void setGeology(String geology) {
        this.geology = geology;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserno() {
        return userno;
    }

    public void setUserno(long userno) {
        this.userno = userno;
    }

    public String getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(String waterQuality) {
        this.waterQuality = waterQuality;
    }

    public Integer getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(Integer isLocal) {
        this.isLocal = isLocal;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Integer getHasWeather() {
        return hasWeather;
    }

    public void setHasWeather(Integer hasWeather) {
        this.hasWeather = hasWeather;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Prints all fields, including both lists through their own toString. String fields are
     * wrapped in single quotes: name "A" prints as name='A', a null name as name='null', while a
     * null Integer prints bare, as status=null.
     */
    @Override
    public String toString() {
        return "FishPointBean{" +
                "id=" + id +
                ", spotid=" + spotid +
                ", elevation=" + elevation +
                ", elevationMin=" + elevationMin +
                ", elevationMax=" + elevationMax +
                ", geohash='" + geohash + '\'' +
                ", geology='" + geology + '\'' +
                ", hasc='" + hasc + '\'' +
                ", imgs=" + imgs +
                ", isPublic=" + isPublic +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", updateTime=" + updateTime +
                ", userno=" + userno +
                ", waterQuality='" + waterQuality + '\'' +
                ", isLocal=" + isLocal +
                ", position=" + position +
                ", hasWeather=" + hasWeather +
                ", itemType=" + itemType +
                ", lat=" + lat +
                ", lng=" + lng +
                ", collected=" + collected +
                ", collectedCount=" + collectedCount +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
