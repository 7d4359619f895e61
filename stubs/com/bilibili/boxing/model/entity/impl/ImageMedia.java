// Stand-in for Boxing's ImageMedia (com.bilibili.boxing): a picked picture with its pixel size.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    private static final long serialVersionUID = 1L;
    private int mWidth;
    private int mHeight;

    public ImageMedia(String id, String imagePath) {
        super(id, imagePath);
    }

    @Override
    public TYPE getType() {
        return TYPE.IMAGE;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
