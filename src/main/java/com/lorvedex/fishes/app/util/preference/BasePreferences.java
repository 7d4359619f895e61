/*
 * Holds one private preferences file, "MyPreferences", and a single editor in static fields; load
 * must run before any subclass getter or setter, since until then these fields are null.
 */
package com.lorvedex.fishes.app.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferences {
    protected static SharedPreferences settings;
    protected static SharedPreferences sp;

    protected static SharedPreferences.Editor editor;


    /**
     * 加载缓存
     */
    public static void load(Context context) {
        settings = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = settings.edit();
        sp = settings;
    }

    /**
     * 存储
     */
    public static boolean save() {
        // Commits pending edits synchronously and returns whether the write succeeded.
        return editor.commit();
    }

}
