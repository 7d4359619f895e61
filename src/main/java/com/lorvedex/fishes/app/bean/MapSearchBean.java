package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * The places found by a map search {code, data: {places}}.
 */
public class MapSearchBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PlacesBean> places;

        public List<PlacesBean> getPlaces() {
            return places;
        }

        public void setPlaces(List<PlacesBean> places) {
            this.places = places;
        }

        /** A place; no caller reads its fields. */
        public static class PlacesBean {
        }
    }
}
