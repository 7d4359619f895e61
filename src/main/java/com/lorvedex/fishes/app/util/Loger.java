/*
 * Wraps android.util.Log so that every method first checks IS_PRINT_LOG; while the flag is false,
 * as it is here, nothing is logged.
 */
package com.lorvedex.fishes.app.util;

import android.util.Log;

import java.util.Map;

public class Loger {

    /**
     * Single switch for all output; setting it true enables every method below.
     */
    public static final boolean IS_PRINT_LOG = false;

    public static void v(String tag, String msg) {
        if (IS_PRINT_LOG)
            Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (IS_PRINT_LOG)
            Log.i(tag, msg);
    }

    /**
     * param is ignored; only msg is logged.
     */
    public static void i(String tag, String msg, Map<String,String>param) {
        if (IS_PRINT_LOG)
            Log.i(tag, msg);
    }

    /**
     * Logs one line per entry as key:value; a null map logs nothing.
     */
    public static void i(String tag, Map<String,String>param) {
        if (IS_PRINT_LOG) {
            if (param != null) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.i(tag, key+":"+value);
                }
            }
        }
    }

    public static void w(String tag, String msg) {
        if (IS_PRINT_LOG)
            Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (IS_PRINT_LOG)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (IS_PRINT_LOG)
            Log.e(tag, msg);
    }
}
