/*
 * Stores the ruler-help flag in its own private preferences file, "RulerHelp", instead of the
 * shared file. The singleton opens the file through Global.CONTEXT on every call and never uses
 * the inherited static fields, so it does not depend on BasePreferences.load having run.
 */
package com.lorvedex.fishes.app.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvedex.fishes.app.util.Global;

public class SharedPreferenceUtil extends BasePreferences {
    static String tag = "SharedPreferenceUtil";
    static SharedPreferenceUtil instance;
    private SharedPreferences sharedPre;

    /**
     * 获得SharedPreferenceUtil 单例
     */
    public static SharedPreferenceUtil getInstance() {
        if (instance == null)
            instance = new SharedPreferenceUtil();
        return instance;
    }


    /**
     * 判断出现标尺帮助弹出框
     */
    public boolean isRulerHelp() {
        boolean isFla = false;
        sharedPre = Global.CONTEXT.getSharedPreferences("RulerHelp", Context.MODE_PRIVATE);
        // false when the flag was never written.
        isFla = sharedPre.getBoolean("RulerHelp", isFla);
        return isFla;

    }

    /**
     * 设置标尺帮助弹出框标识
     */
    public void setRulerHelp(boolean isEnabled) {
        sharedPre = Global.CONTEXT.getSharedPreferences("RulerHelp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putBoolean("RulerHelp", isEnabled);
        // Uses a local editor for the RulerHelp file, not the inherited static one, and commits
        // synchronously.
        editor.commit();
    }

}
