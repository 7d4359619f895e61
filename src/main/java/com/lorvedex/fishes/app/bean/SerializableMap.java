package com.lorvedex.fishes.app.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a query map in a Bundle.
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
