/*
 * A plain bean for one picture's EXIF values: width and height are kept as text, and the position
 * as two doubles.
 */
package com.lorvedex.fishes.app.bean;

/**
 * What BitmapUtils.readImgInfo reads from a picture's EXIF: size, date and position.
 */
public class ImgInfoBean {
    /**
     * Width, height and longitude have only setters, so these values can be stored here but not
     * read back through this class.
     */
    private String imgWidth;
    private String imgHeight;
    private String dateTime;
    private double latitude;
    private double longitude;

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
