/*
 * Static typed getters and setters over the file loaded by BasePreferences.load, which must be
 * called first. Each setter writes one or a few keys through the shared editor and commits at
 * once; each getter reads through sp with a default of an empty string, 0, false or null. Some
 * keys are derived: per-user STN keys start with the user number, setMessageByName uses the
 * caller's name as the key, and the login country is saved as a group under the LOGIN_ constants.
 * The emoji entry keeps a comma-joined list, newest first, capped at five entries.
 */
package com.lorvedex.fishes.app.util.preference;

import android.text.TextUtils;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPreferences extends BasePreferences {

    /**
     * Keys for the fields of the last chosen login country; setCountry and getCountry always write
     * and read them together.
     */
    private static final String LOGIN_ID = "login_id", LOGIN_CODE = "login_code", LOGIN_TW = "login_zhTw", LOGIN_JA = "login_ja", LOGIN_EN = "login_en", LOGIN_CH = "login_zhCn";

    /**
     * 数据库版本号
     *
     * @param version
     */
    public static void setDataBaseVersion(int version) {
        editor.putInt("DataBaseVersion", version);
        // commit writes synchronously, so the value is stored by the time each setter returns.
        editor.commit();
    }

    public static int getDataBaseVersion() {
        return sp.getInt("DataBaseVersion", 0);
    }

    /**
     * APP界面选择的语言
     *
     * @param settingLanguage
     */
    public static void setSettingLanguage(String settingLanguage) {
        editor.putString("SettingLanguage", settingLanguage);
        editor.commit();
    }

    public static String getSettingLanguage() {
        return sp.getString("SettingLanguage", "");
    }

    /**
     * APP界面选择的语言
     *
     * @param settingLanguage
     */
    public static void setLanguageApp(String settingLanguage) {
        editor.putString("LanguageApp", settingLanguage);
        editor.commit();
    }

    public static String getLanguageApp() {
        return sp.getString("LanguageApp", "");
    }

    /**
     * 设置IP
     *
     * @param ip
     * @param host
     */
    public static void setIpHost(String ip, String host) {
        editor.putString("Ip_ip", ip);
        editor.putString("Ip_host", host);
        editor.commit();
    }

    public static List<String> getIpHost() {
        // Always returns a two-element list of ip then host, with empty strings for values never
        // set.
        List<String> list = new ArrayList<String>();
        String ipInfo = sp.getString("Ip_ip", "");
        String hostInfo = sp.getString("Ip_host", "");
        list.add(ipInfo);
        list.add(hostInfo);
        return list;
    }

    /**
     * 保存用户登录信息
     *
     * @param json
     */
    public static void setMyInformation(String json) {
        editor.putString("MyInformation", json);
        editor.commit();
    }


    public static String getMyInformation() {
        String myInformation = sp.getString("MyInformation", "");
        return myInformation;
    }

    /**
     * 保存全局地址 ， 服务配置文件
     *
     * @param json
     */
    public static void setMyConfig(String json) {
        editor.putString("MyConfig", json);
        editor.commit();
    }


    public static String getMyConfig() {
        String myInformation = sp.getString("MyConfig", "");
        return myInformation;
    }

    public static void setMyLocation(String json) {
        editor.putString("MyLocation", json);
        editor.commit();
    }

    public static String getMyLocation() {
        String myInformation = sp.getString("MyLocation", "");
        return myInformation;
    }

    public static String getNearHasc() {
        String myInformation = sp.getString("NearHasc", "");
        return myInformation;
    }

    public static void setNearHasc(String hasc) {
        editor.putString("NearHasc", hasc);
        editor.commit();
    }

    public static String getNearAddress() {
        String myInformation = sp.getString("NearAddress", "");
        return myInformation;
    }

    public static void setNearAddress(String hasc) {
        editor.putString("NearAddress", hasc);
        editor.commit();
    }

    /**
     * 是否需要覆盖数据库
     */
    public static void setOverwriteDataBase() {
        // Can only set the flag to true; no method here writes false.
        editor.putBoolean("OverwriteDataBase", true);
        editor.commit();
    }

    public static boolean getOverwriteDataBase() {
        // Reads through settings rather than sp; after load both refer to the same preferences
        // object.
        return settings.getBoolean("OverwriteDataBase", false);
    }

    /**
     * 获取推送token
     */
    public static String getPushToken() {
        String pushToken = sp.getString("PushToken", "");
        return pushToken;
    }

    /**
     * 设置推送token
     *
     * @param token
     * @param type
     */
    public static void setPushToken(String token, int type) {
        // Token and type are committed together in one write.
        editor.putString("PushToken", token);
        editor.putInt("PushType", type);
        editor.commit();
    }

    /**
     * 获取PushType
     */
    public static int getPushType() {
        int type = sp.getInt("PushType", 0);
        return type;
    }

    /**
     * 设置PushType
     *
     * @param type
     */
    public static void setPushType(int type) {
        editor.putInt("PushType", type);
        editor.commit();
    }

    /*********刚刚用户登录的首选国家数据*****************************/
    public static void setCountry(CountryCode countryCode) {
        // A null argument writes nothing and leaves the earlier country in place.
        if (countryCode != null) {
            editor.putString(LOGIN_ID, countryCode.getIdd());
            editor.putString(LOGIN_TW, countryCode.getZh_TW());
            editor.putString(LOGIN_JA, countryCode.getJa());
            editor.putString(LOGIN_EN, countryCode.getEn());
            editor.putString(LOGIN_CH, countryCode.getZh_CN());
            editor.putString(LOGIN_CODE, countryCode.getCode());
            editor.commit();
        }
    }

    public static CountryCode getCountry() {
        CountryCode rt = new CountryCode();
        rt.setIdd(sp.getString(LOGIN_ID, ""));
        rt.setZh_TW(sp.getString(LOGIN_TW, ""));
        rt.setJa(sp.getString(LOGIN_JA, ""));
        rt.setEn(sp.getString(LOGIN_EN, ""));
        rt.setZh_CN(sp.getString(LOGIN_CH, ""));
        rt.setCode(sp.getString(LOGIN_CODE, ""));
        // The stored idd alone decides the result: null is returned when no idd is stored, even if
        // the other fields are present.
        return !StringUtils.isStringNull(rt.getIdd()) ? rt : null;
    }

    /*********按用户存储的STN值*****************************/
    public static void setStn(int fBand, long userno) {
        // The key is the user number followed by "STN", for example userno 1024 gives "1024STN",
        // so each user keeps a separate value; unset users read 0.
        editor.putInt(userno + "STN", fBand);
        editor.commit();
    }

    public static int getStn(long userno) {
        return settings.getInt(userno + "STN", 0);
    }

    /**
     * IP地址的国家
     *
     * @param countryCode
     */
    public static void setIPCountryCode(String countryCode) {
        editor.putString("IPCountryCode", countryCode);
        editor.commit();
    }

    public static String getIPCountryCode() {
        String countryCode = sp.getString("IPCountryCode", "");
        return countryCode;
    }

    /*****************上传图片的TOKEN******************************/
    public static void setStsToken(String stsToken) {
        editor.putString("StsToken", stsToken);
        editor.commit();
    }

    public static String getStsToken() {
        String stsToken = sp.getString("StsToken", "");
        return stsToken;
    }

    /*****************使用的地图服务******************************/
    public static void setMapService(int mapService) {
        editor.putInt("MapService", mapService);
        editor.commit();
    }

    public static int getMapService() {
        return sp.getInt("MapService", 0);
    }

    /*****************后台管理员可以自己选择字段的值***********************************/
    /**
     * 管理员是否编辑
     *
     * @param edit
     */
    public static void setAdminEdit(boolean edit) {
        editor.putBoolean("edit", edit);
        editor.commit();
    }

    public static boolean getAdminEdit() {
        return sp.getBoolean("edit", false);
    }

    /**
     * 单独存储需要保存的字段value
     *
     * @param nmae
     * @param message
     */
    public static void setMessageByName(String nmae, String message) {
        // The caller's name is the key itself, so it must not match one of the fixed keys used
        // above, such as "edit".
        editor.putString(nmae, message);
        editor.commit();
    }

    public static String getMessageByNmae(String nmae) {
        // Defaults to null, not to an empty string like the other string getters.
        return sp.getString(nmae, null);
    }

    /**
     * 数据更新的时间
     */
    public static void setRecordChangeTime(long time) {
        editor.putLong("RecordChangeTime", time);
        editor.commit();
    }

    public static long getRecordChangeTime() {
        return sp.getLong("RecordChangeTime", 0l);
    }

    /**
     * 记录最近使用图标
     *
     * @param value
     */
    public static void setEmoji(String value) {
        // Trace with a full list "a,b,c,d,e" and value "f": "f" is not present and there are five
        // entries, so "f,a,b,c,d" is stored. With stored "a" and value "x", "x,a" is stored; with
        // nothing stored, just "x".
        String emojiList = "";
        emojiList = sp.getString("Emoji", "");

        // A value already stored as an entry is not added again and keeps its old position.
        if (Arrays.asList(emojiList.split(",")).contains(value)) {
            return;
        }

        if (!TextUtils.isEmpty(emojiList)) {
            if (!emojiList.contains(",")) {
                value += "," + emojiList;
            } else {
                String[] emojis = emojiList.split(",");
                // Below five entries the whole old list is kept behind the new value.
                if (emojis.length < 5) {
                    value += "," + emojiList;
                } else {
                    // Keeps only the first four old entries so the list never grows past five.
                    value += "," + emojis[0] + "," + emojis[1] + "," + emojis[2] + "," + emojis[3];
                }
            }
        }

        editor.putString("Emoji", value);
        editor.commit();
    }

    public static String[] getEmoji() {
        String emojiList = sp.getString("Emoji", "");
        if (TextUtils.isEmpty(emojiList)) {
            // Null, not an empty array, when nothing is stored.
            return null;
        }

        if (!emojiList.contains(",")) {
            String[] emojis = new String[1];
            emojis[0] = emojiList;
            return emojis;
        }

        // split drops trailing empty strings, so a stored value ending in a comma yields no empty
        // last entry.
        String[] emojis = emojiList.split(",");
        return emojis;
    }

    /**
     * 获取物种表
     */
    public static void setSyncSpeciesInTmpTimes(long lastTime) {
        editor.putLong("SyncSpeciesInTmpTimes", lastTime);
        editor.commit();
    }

    public static long getSyncSpeciesInTmpTimes() {
        long l = sp.getLong("SyncSpeciesInTmpTimes", 0l);
        // A stored 0 is treated the same as no value and replaced by the fixed fallback timestamp,
        // so this getter never returns 0.
        if (l == 0) {
            l = 1640851200000l;
        }
        return l;
    }

    /**
     * 获取多语言维度物种表
     */
    public static void setSyncSpeciesMlInTmpTimes(long lastTime) {
        editor.putLong("SyncSpeciesMlInTmpTimes", lastTime);
        editor.commit();
    }

    public static long getSyncSpeciesMlInTmpTimes() {
        long l = sp.getLong("SyncSpeciesMlInTmpTimes", 0l);
        // Same zero fallback as getSyncSpeciesInTmpTimes.
        if (l == 0) {
            l = 1640851200000l;
        }
        return l;
    }

    /**
     * 获取同步表的最后一次时间
     */
    public static void setlastSyncTime(long lastTime) {
        editor.putLong("lastSyncTime", lastTime);
        editor.commit();
    }

    public static long getlastSyncTime() {
        // Unlike the species sync times, there is no fallback here: 0 is returned when the value
        // is unset.
        long l = sp.getLong("lastSyncTime", 0l);
        return l;
    }
}
