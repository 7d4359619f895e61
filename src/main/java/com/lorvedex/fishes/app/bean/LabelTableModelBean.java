/*
 * Response shape: an int code plus a list of labels, each with labelId, logo URL, theme and
 * integer items.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

public class LabelTableModelBean {
    public int code;
    public List<LableModel> data;

    public static class LableModel {
        public List<Integer> items;
        public int labelId;
        public String logoUrl;
        public String theme;
    }
}
