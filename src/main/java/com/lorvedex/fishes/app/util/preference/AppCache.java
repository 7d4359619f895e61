/*
 * Keeps the signed-in user's profile in memory in a lazily created singleton, backed by a JSON
 * string that Gson writes to and reads from MyPreferences under the "MyInformation" key.
 * getMyInformation is the one loading point, and isLogin and the other getters go through it: it
 * parses the stored JSON once, or builds an empty profile when nothing is stored.
 * upDataMyInformation replaces the cached profile, saves it, resumes push and sends local
 * broadcasts. clearLogin zeroes the user number and token in place, saves that and stops push. The
 * map-server and in-China checks combine stored preferences with SystemTool device checks.
 */
package com.lorvedex.fishes.app.util.preference;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.helper.DBCountryCodeHelper;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.module.RequestUserInfo;
import com.lorvedex.fishes.app.push.BindPushUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;

import java.util.Map;

/**
 * 系统缓存类
 *
 */

public class AppCache {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppCache instance = null;
    private String tag = "AppCache";
    /**
     * Null until the first getMyInformation call; after that it is replaced only by
     * upDataMyInformation.
     */
    private MyInformation myInformation = null;
    /**
     * Starts true, so with the map-service preference at its default, getMapServer picks the
     * domestic server until setLocCn(false) is called.
     */
    private boolean isLocCn = true;

    private AppCache() {
    }

    /**
     * 获得appCache 单例
     */
    public static AppCache getInstance() {
        if (instance == null) {
            instance = new AppCache();
        }
        return instance;
    }

    /**
     * 判断是否登陆
     */
    public boolean isLogin() {
        if (myInformation == null) {
            myInformation = getMyInformation();
        }

        // Logged in means a profile with data, a user number above 0 and a non-empty access token.
        // After clearLogin the profile object remains, but its user number is 0, so this gives
        // false.
        return null != myInformation && null != myInformation.getData() &&
                myInformation.getData().getUserno() > 0 &&
                !StringUtils.isStringNull(myInformation.getData().getAccessToken());
    }

    /**
     * 清空口令,取消厂商推送
     */
    public void clearLogin() {
        // The return value is ignored: the call fills the myInformation field, from storage or as
        // an empty profile, before its data is changed below.
        getMyInformation();
        // 清空userNo
        myInformation.getData().setUserno(0);
        myInformation.getData().setAccessToken("");
        // 清空缓存
        String jsonString = new Gson().toJson(myInformation);
        // Saved with user number 0 and an empty token so isLogin stays false after a restart; the
        // other profile fields are kept.
        MyPreferences.setMyInformation(jsonString);
        // 取消绑定，清除数据
        JPushInterface.stopPush(Global.CONTEXT);
        // Resets the push-binding success flag at the same time as push is stopped above.
        BindPushUtil.getInstance().setInitSucc(false);
    }

    /**
     * 更新数据
     */
    public void update() {
        // Starts two requests through RequestUserInfo, one for user information with the login
        // parameters and one for configuration; nothing here waits for or reads their results.
        Map<String, String> map = ParamApi.getInstance().userLoginInfoParams();
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        requestUserInfo.getUserInformation(map);
        requestUserInfo.getConfig();
    }

    /**
     * 获得用户id
     */
    public long getUserno() {
        long rt = 0;
        MyInformation myInformation = getMyInformation();
        if (myInformation != null) {
            // Stays 0 when there is no profile.
            rt = myInformation.getData().getUserno();
        }
        return rt;
    }

    /**
     * 获得用户hasc
     */
    public String getHasc() {
        // "CN" is returned when there is no profile, no data or an empty hasc.
        String rt = "CN";
        MyInformation myInformation = getMyInformation();
        if (myInformation != null && myInformation.getData() != null && !StringUtils.isStringNull(myInformation.getData().getHasc())) {
            rt = myInformation.getData().getHasc();
        }
        return rt;
    }

    /**
     * 获得用户信息
     */
    public MyInformation getMyInformation() {
        Loger.i(tag, "getMyInformation");
        // Only the first call reads storage; later calls return the cached object, so a JSON
        // string written through MyPreferences.setMyInformation from elsewhere is not seen here.
        if (myInformation == null) {
            String jsonString = MyPreferences.getMyInformation();
            if (StringUtils.isStringNull(jsonString)) {
                Loger.i(tag, "new出来的");
                // The empty profile gets an empty data object so callers can call getData()
                // without a null check; it is cached in the field but not saved.
                myInformation = new MyInformation();
                MyInformation.DataBean dataBean = new MyInformation.DataBean();
                myInformation.setData(dataBean);
                return myInformation;
            } else {
                Loger.i(tag, "从字符串中拿");
                myInformation = new Gson().fromJson(jsonString, MyInformation.class);
            }
        }
        return myInformation;
    }


    public MyInformation.DataBean getMyInformationData() {
        MyInformation myInformation = getMyInformation();
        if (myInformation != null) {
            return myInformation.getData();
        }
        return null;
    }


    /**
     * 跟新用户数据
     */
    public void upDataMyInformation(MyInformation information) {
        Context context = Global.CONTEXT;
        // From here on, getMyInformation returns the new profile, because the field is set before
        // anything else.
        myInformation = information;
        final MyInformation.DataBean dataBean = information.getData();

        // 推消息给消息界面更新 添加或者重置推送消息
        Intent notifyIntent = new Intent();
        notifyIntent.setAction("add_pushmsg");
        LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(notifyIntent);

        // 保存到本地
        String jsonString = new Gson().toJson(information);
        Loger.i(tag, "upDataMyInformation--jsonString:" + jsonString);
        MyPreferences.setMyInformation(jsonString);

        // 取hasc的国家部分查询国家代码
        if (!StringUtils.isStringNull(dataBean.getHasc())) {
            Loger.i(tag, "--dataBean.getHasc():" + dataBean.getHasc());
            // The country part is the text before the first dot, and it is upper-cased for the
            // lookup; for example "cn.gd" becomes "CN". A hasc of just "." splits to an empty
            // array, which is why the length check keeps the whole string.
            String hasc = dataBean.getHasc();
            if (dataBean.getHasc().contains(".")) {
                String[] strs = dataBean.getHasc().split("\\.");
                if (strs.length > 0) {
                    hasc = strs[0];
                }
            }
            DBCountryCodeHelper.getInstance().queryCountryByIddAndCode(hasc.toUpperCase()).size();
        }
        // Counterpart to the push stop in clearLogin.
        JPushInterface.resumePush(Global.CONTEXT);
        // 更新登录标识
        Intent intent = new Intent("register.or.login");
        // Sent only after the profile is cached and saved, so receivers that read AppCache get the
        // new data.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    public void setLocCn(boolean isLocCn) {
        this.isLocCn = isLocCn;
    }


    /**
     * 获取地址服务器
     *
     * @return 0：中国，1：国际
     */
    public int getMapServer(Context context) {
        // Preference 1 selects the domestic server (0) and 2 the international one (1). Any other
        // value, including the default 0, picks international only when Google services are
        // available and setLocCn(false) was called.
        switch (MyPreferences.getMapService()) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                if (SystemTool.supportGoogleServices(context) && !isLocCn) {
                    return 1;
                }
                return 0;
        }
    }


    /**
     * 是否在中国
     */
    public boolean isInChina(Context context) {
        // 不支持google
        if (!SystemTool.supportGoogleServices(context)) {
            // Without Google services the device is treated as in China, whatever location is
            // stored.
            return true;
        }
        String hasc = MyPreferences.getNearHasc();
        Loger.i(tag, "---isInChina----hasc:" + hasc);

        // A stored hasc decides by its case-sensitive "CN" prefix; the SIM check runs only when
        // none is stored. For example, "CN.GD" gives true and "JP.13" gives false without looking
        // at the SIM.
        if (!StringUtils.isStringNull(hasc)) {
            if (hasc.startsWith("CN")) {
                return true;
            }
        } else {
            // 默认SIM卡是否为国内
            if (SystemTool.isChinaSIMDefault(context)) {
                Loger.i(tag, "----isChinaSIMDefault---cn");
                return true;
            }
        }
        return false;
    }
}
