// Stand-in for Boxing's BoxingConfig (com.bilibili.boxing): what the picker picks (one picture or
// several, up to maxCount) and the placeholder shown while a thumbnail loads.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int DEFAULT_SELECTED_COUNT = 9;

    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mode;
    private int mediaPlaceHolderRes;
    private int maxCount = DEFAULT_SELECTED_COUNT;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        this.mediaPlaceHolderRes = mediaPlaceHolderRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) this.maxCount = count;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isSingleImageMode() {
        return mode == Mode.SINGLE_IMG;
    }

    public int getMediaPlaceHolderRes() {
        return mediaPlaceHolderRes;
    }

    public int getMaxCount() {
        return isSingleImageMode() ? 1 : maxCount;
    }
}
