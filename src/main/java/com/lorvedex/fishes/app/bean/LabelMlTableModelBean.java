/*
 * Response shape: an int code plus a list of per-language label names, each keyed by labelId.
 */
package com.lorvedex.fishes.app.bean;

import java.util.List;

public class LabelMlTableModelBean {
    public int code;
    public List<LableMlModel> data;

    public static class LableMlModel {
        public int labelId;
        public String lang;
        public String name;
    }
}
