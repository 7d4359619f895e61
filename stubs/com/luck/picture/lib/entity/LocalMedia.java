// Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib), in the app-modified form
// its callers use: one picked picture or video (path, the crop's and the compression's outputs,
// size, kind) plus the app's own fields (md5, retimageUrl, key, description, local) and two
// listeners kept as plain objects, which are not serialized.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * This is Serializable here, while the library's LocalMedia is Parcelable.
 */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String cutPath;
    private String compressPath;
    private String name;
    private String album;
    private long size;
    private int width;
    private int height;
    private long duration;
    private int rotation;
    private long dateModified;
    private int mimeType;
    private boolean vedio;
    private boolean cut;
    private boolean compressed;
    private boolean local;
    private String md5;
    private String retimageUrl;
    private String key;
    private String description;
    /**
     * Because both listeners are transient, an object read back from serialized form has them as
     * null.
     */
    private transient Object uploadImageListen;
    private transient Object progressRequestListener;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    /** PictureMimeType.ofImage(), ofVideo() or ofAudio(). */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isVedio() {
        return vedio;
    }

    public void setVedio(boolean vedio) {
        this.vedio = vedio;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getRetimageUrl() {
        return retimageUrl;
    }

    public void setRetimageUrl(String retimageUrl) {
        this.retimageUrl = retimageUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getUploadImageListen() {
        return uploadImageListen;
    }

    public void setUploadImageListen(Object uploadImageListen) {
        this.uploadImageListen = uploadImageListen;
    }

    public Object getProgressRequestListener() {
        return progressRequestListener;
    }

    public void setProgressRequestListener(Object progressRequestListener) {
        this.progressRequestListener = progressRequestListener;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', cutPath='" + cutPath + "', compressPath='" + compressPath
                + "', size=" + size + ", width=" + width + ", height=" + height + ", duration=" + duration
                + ", vedio=" + vedio + ", md5='" + md5 + "', retimageUrl='" + retimageUrl + "', key='" + key + "'}";
    }
}
