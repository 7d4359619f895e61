// Stand-in for Umeng's UMConfigure (plain): accepts pre-initialisation and initialisation with the
// app key and channel and the log switch, reports no data, and answers whether init has run and with which key.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * setLogEnabled only stores the flag, and preInit and init log whatever it holds, whereas Umeng's
 * switch turns its SDK's log output on or off.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static boolean preInitDone;
    private static boolean initDone;
    private static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        preInitDone = true;
        Log.i("UMConfigure", "preInit " + context.getPackageName() + " key=" + appkey + " channel=" + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (appkey == null || appkey.isEmpty()) {
            Log.e("UMConfigure", "init: appkey is empty");
            return;
        }
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initDone = true;
        Log.i("UMConfigure", "init " + context.getPackageName() + " key=" + appkey + " channel=" + channel + " device=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean getLogEnabled() {
        return logEnabled;
    }

    public static boolean isInit() {
        return initDone;
    }

    public static boolean isPreInit() {
        return preInitDone;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
