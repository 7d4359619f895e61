package com.lorvedex.fishes.app.ui.decoration;

/**
 * One row of a sticky-grouped list: its view type, its data, and the name of the group it
 * belongs to (what the sticky header shows).
 */
public class StickyHeadEntity<T> {

    private final T data;
    private final int itemType;
    private final String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }
}
