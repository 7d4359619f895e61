/*
 * Runs once per app process at startup and does its setup work only in the main process. That
 * setup covers the global context, preferences, image loading and picking, Stetho, the database
 * sessions, default sync-label preferences and the configured language. MyPreferences.load must
 * run before any preference read in onCreate, initPush or logOut. A lifecycle callback counts
 * started activities so that appBackground reflects whether any activity is visible, and it
 * retries push initialisation on every activity start until it succeeds. The static logOut clears
 * the cached login and can notify in-process receivers.
 */
package com.lorvedex.fishes.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.push.BindPushUtil;
import com.lorvedex.fishes.app.util.FileUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.boxing.BoxingFrescoLoader;
import com.lorvedex.fishes.app.util.boxing.BoxingUcrop;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application {
    private static String tag = "MyApplication";
    private Context mContext;
    /**
     * Number of activities that have started and not yet stopped; it is changed only by the
     * lifecycle callback registered in onCreate.
     */
    public static int count = 0;
    public static boolean push = false;
    /**
     * Set to true when count falls to 0 and back to false when the first activity starts again.
     */
    public static boolean appBackground = false;
    /**
     * Caches the push helper's success flag so initPush stops retrying once it reports true.
     */
    public static boolean pushinitSucc = false;
    /**
     * Seed value written to the four sync-label preference keys when they have never been stored.
     */
    private final String synctime = "1574937120";
    public static int appRun = 0;
    /**
     * Static so other code can reach the helper that configured the image pipeline.
     */
    public static MyApplicationUtil myApplicationUtil;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here makes classes in secondary dex files loadable before onCreate
        // runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null name, when no running process matches this pid, does not stop initialisation;
        // only a non-null name that differs from the package name returns early.
        String processAppName = getProcessName(android.os.Process.myPid());
        // only initialise in the main process
        if (processAppName != null &&
                !getPackageName().equals(processAppName)) {
            return;
        }
        // Global.CONTEXT is set first because the static logOut and other global helpers read it.
        Global.CONTEXT = this;
        mContext = this;
        MyPreferences.load(this);   //寄存器初始化,全局变量,要操作SP,先调用
        Global.init(mContext);  //初始化,在代码其他地方使用到
        // Start time for the startup-duration log written near the end of onCreate.
        long t = System.currentTimeMillis();
        MultiDex.install(mContext);

        // Any exception from Fresco or FileUtils is swallowed so the rest of startup still runs.
        try {
            Fresco.initialize(mContext);
            FileUtils.getInstance();
        } catch (Exception e) {
        }
        BoxingMediaLoader.getInstance().init(new BoxingFrescoLoader(mContext));
        BoxingCrop.getInstance().init(new BoxingUcrop());

        Stetho.initializeWithDefaults(this);

        // Opens every database session up front so later callers find them ready.
        DBUtil.handlerDataBase();
        DBUtil.getFishRecognizelicDaoSession();
        DBUtil.getDaoSession();
        DBUtil.getPublicDaoSession();


        // Each of the four keys is written only when absent, so a value already stored survives
        // restarts unchanged.
        if (MyPreferences.getMessageByNmae("SyncLabelMl") == null) {
            MyPreferences.setMessageByName("SyncLabelMl", synctime);
        }

        if (MyPreferences.getMessageByNmae("SyncLabel") == null) {
            MyPreferences.setMessageByName("SyncLabel", synctime);
        }

        if (MyPreferences.getMessageByNmae("SyncSpeciesMl") == null) {
            MyPreferences.setMessageByName("SyncSpeciesMl", synctime);
        }

        if (MyPreferences.getMessageByNmae("SyncSpecies") == null) {
            MyPreferences.setMessageByName("SyncSpecies", synctime);
        }


        // Builds the OkHttp-backed Fresco configuration; see MyApplicationUtil.
        myApplicationUtil = new MyApplicationUtil(mContext);
        myApplicationUtil.init();

        LanguageUtil.getInstance().setConfigLanguage(mContext, LanguageUtil.getInstance().getConfigLanguage(), false);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                // Example: A starts (0→1), B starts (1→2), A stops (2→1), B stops (1→0), and only
                // that last stop marks the app as backgrounded.
                --count;
                if (count == 0) {
                    appBackground = true;
                    Log.i(tag, ">>>>>>>>>>>>>>>>>>>" + "切到后台count：" + count);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Runs before the count check, so each activity start retries push setup until it
                // succeeds.
                initPush();
                // A count of 0 before the increment means no activity was visible, so this start
                // brings the app to the foreground.
                if (count == 0) {
                    appBackground = false;
                    if (AppCache.getInstance().isLogin()) {
                        Log.i(tag, ">>>>>>>>>>>>>>>>>>>" + "切到前台链接聊天");
                    }
                    Log.i(tag, ">>>>>>>>>>>>>>>>>>>" + "切到前台：" + count);
                }
                ++count;

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
        Loger.i(tag, "-onCreate-耗时-----time0:" + (System.currentTimeMillis() - t));
        // Registers the stored user number with Umeng analytics; the + "" turns it into a String.
        if (AppCache.getInstance().isLogin()) {
            MobclickAgent.onProfileSignIn(AppCache.getInstance().getUserno() + "");
        }
        // Applies the saved setting language after the earlier setConfigLanguage call.
        setlanguage();
    }


    /**
     * 退出登录
     *
     * @param isSendBroadCast 是否发送广播
     */
    public static void logOut(boolean isSendBroadCast) {
        // Static, so Global.CONTEXT must already be set by onCreate in the main process before
        // this runs.
        Loger.i(tag, "-----logOut----:" + isSendBroadCast);
        AppCache.getInstance().clearLogin();

        if (isSendBroadCast) {
            Intent intent = new Intent("login.out");
            // Sent through LocalBroadcastManager, so only receivers in this process registered for
            // "login.out" get it.
            LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);

        }
    }

    /**
     * 设置语言
     */
    private void setlanguage() {
        Loger.i(tag, "-----setlanguage----:");
        String language = MyPreferences.getSettingLanguage();
        LanguageUtil.getInstance().setConfigLanguage(mContext, language, false);
    }


    /**
     * Looks up the name of the process with this pid among the running app processes, returning
     * null when the list is null or has no match.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l == null)
            return null;
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.pid == pid)
                return info.processName;
        }
        return null;
    }

    /**
     * Synchronized so that starts arriving together do not both call initPush. Nothing happens
     * until the "initpriacy" preference exists.
     */
    private synchronized void initPush() {
        if(!pushinitSucc && MyPreferences.getMessageByNmae("initpriacy") != null){
            if (MyPreferences.getMessageByNmae("initpriacy") != null && !pushinitSucc) {
                pushinitSucc = BindPushUtil.getInstance().isInitSucc();
                if (!pushinitSucc) {
                    BindPushUtil.getInstance().initPush(mContext);
                }
            }
        }
    }

}
