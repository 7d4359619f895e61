/*
 * Starts the JPush SDK, uploads the device registration ID for a logged-in user, and builds the
 * PendingIntent a push notification opens. initPush runs SDK init and then the upload, whose
 * callback sets initSucc on the instance that started it. gotoAct picks the target by whether
 * MyApplication.appRun is above zero, asking PushSyncUtil first and falling back to HomeActivity
 * with the message attached.
 */
package com.lorvedex.fishes.app.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.MyApplication;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.HomeActivity;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推送帮助类
 */

public class BindPushUtil {
    /**
     * Filled by getInstance; the constructor is public, so an object made with new keeps its own
     * initSucc.
     */
    static BindPushUtil instance;
    public BindPushUtil() {
    }
    private static String tag="BindPushUtil";
    /**
     * Turns true only after an HTTP 200 from the token upload; other codes and failures leave it
     * unchanged.
     */
    private boolean initSucc = false;
    public static NotificationManager mNotificationManager;//消息管理器

    public static BindPushUtil getInstance() {
        if (instance == null) {
            instance = new BindPushUtil();
        }
        return instance;
    }
    public boolean isInitSucc() {
        return initSucc;
    }

    public void setInitSucc(boolean initSucc) {
        this.initSucc = initSucc;
    }

    /**
     * The upload is tried straight after init; if no usable registration ID exists yet it is
     * skipped, and saveUserPushToken must be called again later.
     */
    public void initPush(final Context context) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        saveUserPushToken(context);
    }

    /**
     * 保存用户推送信息
     */
    public  void saveUserPushToken(final Context context){
        String registrationID = JPushInterface.getRegistrationID(context);
        // Sends only when the ID has at least three characters and a user is logged in; otherwise
        // there is no request and no callback.
        if(registrationID!=null&&registrationID.length() >= 3){
            if (AppCache.getInstance().isLogin())
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tokenType", 1);
                map.put("appToken",registrationID);
                Loger.i(tag, "map=" + new Gson().toJson(map));
                RecognizeModule.getInstance().saveUserPushToken(map , new Callback<ResponseBody>()
                {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Loger.i(tag,"initPush code=" +response.code());
                        if(response.code() == 200){
                            initSucc = true;
                            try {
                                // string() reads and closes the body, so it can be consumed once.
                                String  string=response.body().string();
                                Loger.i(tag,"initPush string=" +string);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Loger.i(tag,"initPush faile=" +t.getMessage());

                    }
                });
            }
        }
    }
    /**注册
     */
    public void register() {
        registerXGPush();
    }

    /**
     * 信鸽推送
     */
    public void registerXGPush(){
        // The alias is the user number when logged in, or empty otherwise, and is only logged.
        String alias = "";
        if (AppCache.getInstance().isLogin()){
            alias =""+AppCache.getInstance().getUserno();
        }
        Log.i(tag, "+++ register push XG=" + alias);
    }

    /**
     * 拼装通知内容带跳转
     */
    public static PendingIntent gotoAct(Context context, MessageInfo msg) {
        Intent mIntent;

        Log.i(tag, "----------- updateNotificationContentChat" + "------------");
        boolean isAppAlive = BindPushUtil.isAppAlive(context, context.getPackageName());
        Loger.i(tag, "-----isAppAlive:" + isAppAlive);
        // With PushSyncUtil.getIntent as written, this branch also ends with the HomeActivity
        // fallback.
        if(isAppAlive){
            mIntent = PushSyncUtil.getInstance().getIntent(context,msg);

            if(mIntent==null){
                mIntent=new Intent(context,HomeActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("int", 2);
                mBundle.putSerializable("push", msg);
                mIntent.putExtras(mBundle);
            }
        }else{
            mIntent=new Intent(context,HomeActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("int", 2);
            mBundle.putSerializable("push", msg);
            mIntent.putExtras(mBundle);
        }
        // Intents equal apart from extras share one PendingIntent for request code 0, so
        // FLAG_UPDATE_CURRENT gives earlier HomeActivity notifications the newest message's
        // extras.
        return PendingIntent.getActivity(context, 0, mIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 判断app是否运行状态
     */
    public static boolean isAppAlive(Context context, String packageName){
        Loger.i(tag, "--MyApplication:" + MyApplication.appRun );
        // packageName is not read; only the appRun counter decides.
        return MyApplication.appRun > 0;
    }
}
