// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (plain: an analytics service): takes the
// page sessions (onResume/onPause), events and sign-ins the app reports and keeps them in memory and
// the log, sending nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Page starts and ends, error reports and onKillProcess only log here, so no page durations are
 * measured and nothing is saved before the process dies, as Umeng's agent would do.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static String sResumed;
    private static String sUser;

    public static void onResume(Context context) {
        sResumed = context.getClass().getName();
        Log.i(TAG, "onResume " + sResumed);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
        if (context.getClass().getName().equals(sResumed)) sResumed = null;
    }

    public static void onPageStart(String viewName) {
        Log.i(TAG, "onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.i(TAG, "onPageEnd " + viewName);
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record(eventId, map == null ? null : map.toString());
    }

    private static void record(String eventId, String label) {
        String entry = label == null ? eventId : eventId + ":" + label;
        EVENTS.add(entry);
        Log.i(TAG, "onEvent " + entry + (sUser != null ? " user=" + sUser : ""));
    }

    public static void onProfileSignIn(String puid) {
        onProfileSignIn("_adhoc", puid);
    }

    public static void onProfileSignIn(String provider, String puid) {
        sUser = puid;
        Log.i(TAG, "onProfileSignIn " + provider + " " + puid);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "onProfileSignOff " + sUser);
        sUser = null;
    }

    public static void reportError(Context context, String error) {
        Log.i(TAG, "reportError " + error);
    }

    public static void reportError(Context context, Throwable e) {
        Log.i(TAG, "reportError " + e);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess");
    }
}
