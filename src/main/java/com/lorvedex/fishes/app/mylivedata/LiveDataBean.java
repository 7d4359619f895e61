package com.lorvedex.fishes.app.mylivedata;

/**
 * A message posted through MessageViewModel: a code saying what happened and its payload.
 */
public class LiveDataBean {
    private int code;
    private Object object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
