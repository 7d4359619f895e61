package com.lorvedex.fishes.app.bean;

/**
 * A language the app offers: its key, its name in its own language and whether it can be picked
 * (sel); languages without translations are listed but not selectable.
 */
public class SetLanguageBean {
    private String key;
    private String showName;
    private boolean sel;

    public SetLanguageBean(String key, String showName) {
        this(key, showName, false);
    }

    public SetLanguageBean(String key, String showName, boolean sel) {
        this.key = key;
        this.showName = showName;
        this.sel = sel;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
