package com.lorvedex.fishes.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the label list: its pictures, shown in the row layout chosen by itemType.
 */
public class LabelListData implements MultiItemEntity {
    private List<String> imgs;
    private int itemType;

    public LabelListData(List<String> imgs, int itemType) {
        this.imgs = imgs;
        this.itemType = itemType;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
