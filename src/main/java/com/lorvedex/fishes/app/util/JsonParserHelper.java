/*
 * Wraps Gson parsing behind one lazily created shared instance, so callers can turn JSON text into
 * a list, any typed object or a Name. Each call builds a new Gson. A thrown exception is printed
 * and replaced by a fallback: an empty list, null, or a new Name.
 */
package com.lorvedex.fishes.app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvedex.fishes.app.db.publicDB.model.Name;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonParserHelper {
    @SuppressWarnings("unused")
    private static String tag = "JsonParserHelper";
    private static JsonParserHelper instance;

    public static JsonParserHelper getInstance() {
        if (instance == null) {
            instance = new JsonParserHelper();
        }
        return instance;
    }

    /***
     * GSON解析列表
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> gsonList(String json, Type type) {
        try {
            Gson gson = new Gson();
            // Only a thrown exception triggers the empty-list fallback; if Gson returns null, that
            // null reaches the caller. The cast is unchecked, so the element types follow the
            // passed Type.
            return (List<T>) gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /***
     * GSON解析对象
     */
    @SuppressWarnings("unchecked")
    public <T> T gsonObj(String json, Type type) {
        try {
            Gson gson = new Gson();
            return (T) gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Name gsonName(String json) {
        try {
            Gson gson = new Gson();
            Name name = gson.fromJson(json, new TypeToken<Name>() {}.getType());
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Name();
    }

}
