package com.lorvedex.fishes.app.db.publicDB.model;

/**
 * An entry of RecognizeBase.db's CodeData table for one category (taste, toxicity, habitat): its
 * key and its name, and whether it is ticked in the edit dialog.
 */
public class CodeDataMessageModel {
    private String name;
    private String key;
    private boolean check;

    public CodeDataMessageModel() {
    }

    public CodeDataMessageModel(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
