/*
 * Decides which language the app runs in and maps it to the codes other parts need: database, web
 * view, Locale and country labels. getConfigLanguage is the hub: it returns the language stored
 * through MyPreferences or derives one from the device locale, and most other methods branch on
 * its result. setConfigLanguage writes the preference and updates the resource configuration, and
 * can restart the app. getInstance fills the shared static context from Global.CONTEXT, which the
 * resource-reading methods depend on.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.Locale;

/**
 * 获取当前语言
 */
public class LanguageUtil {

    /**
     * Assigned only when getInstance creates the instance.
     */
    static Context context;
    static LanguageUtil instance;

    public static LanguageUtil getInstance() {
        if (instance == null) {
            context = Global.CONTEXT;
            instance = new LanguageUtil();
        }
        return instance;
    }

    public boolean isJaSetting(){
        String currLanguage = getConfigLanguage();
        return  currLanguage != null && currLanguage.equals(Language.JA);
    }

    public boolean isEnSetting(){
        String currLanguage = getConfigLanguage();
        return currLanguage != null && currLanguage.equals(Language.EN);
    }

    public boolean isChina(){
        String currLanguage = getConfigLanguage();
        // Only the plain zh_Hans and zh_Hant values count; a stored zh_Hant_TW or zh_Hant_HK
        // returns false here.
        return currLanguage != null && (currLanguage.equals(Language.ZH_HANT) || currLanguage.equals(Language.ZH_HANS));
    }

    /**
     * APP语言-中文
     */
    public boolean isZhHans() {
        String currLanguage = getConfigLanguage();
        return currLanguage != null && currLanguage.equals(Language.ZH_HANS);
    }

    public String getCounty() {
        Locale config = context.getResources().getConfiguration().locale;
        return config.getCountry();
    }

    /**
     * 数据库使用的语言，由app设定的语言决定
     */
    public String getDBLanguage() {
        String language = getInstance().getConfigLanguage();

        // Collapses every traditional variant to zh_Hant, and anything not Chinese, ja included,
        // to en.
        if (language.equals(Language.ZH_HANS))
            return Language.ZH_HANS;
        if (language.equals(Language.ZH_HANT) || language.equals(Language.ZH_HANT_TW) || language.equals(Language.ZH_HANT_HK))
            return Language.ZH_HANT;
        return Language.EN;
    }

    public String getDBLanguage_New() {
        String language = getInstance().getConfigLanguage();

        if (language.equals(Language.ZH_HANS)) {
            return Language.ZH_HANS;
        }else if (language.equals(Language.ZH_HANT)) {
            // Unlike getDBLanguage, ja is kept and plain zh_Hant maps to the TW variant; all other
            // values fall to en.
            return Language.ZH_HANT_TW;
        }else if (language.equals(Language.JA)) {
            return Language.JA;
        }else if (language.equals(Language.ZH_HANT_TW)) {
            return Language.ZH_HANT_TW;
        }else if (language.equals(Language.ZH_HANT_HK)) {
            return Language.ZH_HANT_HK;
        }
        return Language.EN;
    }

    /**
     * app使用的语言
     * 默认系统语言
     */
    public String getConfigLanguage() {
        // A stored choice always wins. Only when none is stored is the device locale used, and
        // that path returns one of zh_Hans, zh_Hant, ja or en; for example, a device locale of zh
        // with country TW gives zh_Hant.
        String language = MyPreferences.getLanguageApp();
        if (!StringUtils.isStringNull(language)) {
            return language;
        }
        Locale config = context.getResources().getConfiguration().locale;
        if (config.getLanguage().equals(Language.ZH)) {
            if (config.getCountry().equals("CN")) {
                language = Language.ZH_HANS;
            } else {
                language = Language.ZH_HANT;
            }
        } else if (config.getLanguage().equals(Language.JA)) {
            language = Language.JA;
        } else {
            language = Language.EN;
        }
        Log.i("getConfigLanguage", "config.locale:" + language);

        return language;
    }

    public String getWebViewLanguage() {
        String language = getConfigLanguage();
        String webLanguage = "en";
        // Only the four base values are mapped; zh_Hant_TW and zh_Hant_HK reach default and get
        // "en".
        switch (language){
            case Language.ZH_HANS:
                webLanguage = "cn";
                break;
            case Language.ZH_HANT:
                webLanguage = "zh_hant";
                break;
            case Language.JA:
                webLanguage = "ja";
                break;
            case Language.EN:
                webLanguage = "en";
                break;
            default:
                webLanguage = "en";
                break;
        }
        return webLanguage;
    }

    /**
     * 设置国家名字
     */
    public void setCountryName(TextView tv, CountryCode code) {

        String language = getInstance().getConfigLanguage();
        // For any other language the TextView's text is left unchanged.
        if (language.equals(Language.EN))
            tv.setText(code.getEn());
        else if (language.equals(Language.ZH_HANS))
            tv.setText(code.getZh_CN());
        else if (language.equals(Language.ZH_HANT))
            tv.setText(code.getZh_TW());
        else if (language.equals(Language.JA))
            tv.setText(code.getJa());
    }

    public Locale getLocaleConfigLanguage() {

        // Reads the stored preference directly, without getConfigLanguage's locale fallback. A
        // switch on a null String throws NullPointerException, so a stored value must exist.
        String language = MyPreferences.getLanguageApp();
        Resources resources = context.getResources();
        Locale locale;
        switch (language) {

            case Language.ZH_HANS:
                locale = Locale.CHINA;
                break;
            case Language.ZH_HANT:
            case Language.ZH_HANT_HK:
            case Language.ZH_HANT_TW:
                locale = Locale.TAIWAN;
                break;
            case Language.JA:
                locale = Locale.JAPANESE;
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }
        return locale;
    }

    /**
     * 设置国家语言
     *
     * @param context
     * @param language 输入格式：zh_Hans
     */
    public void setConfigLanguage(Context context, String language, boolean reset) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();

        // An unlisted code sets the default Locale but is still stored as given.
        switch (language) {
            case Language.ZH_HANS:
                config.locale = Locale.CHINA;
                break;
            case Language.ZH_HANT:
            case Language.ZH_HANT_TW:
            case Language.ZH_HANT_HK:
                config.locale = Locale.TAIWAN;
                break;
            case Language.EN:
                config.locale = Locale.ENGLISH;
                break;
            case Language.JA:
                config.locale = Locale.JAPANESE;
                break;
            default:
                config.locale = Locale.getDefault();
                break;
        }
        // Storing makes later getConfigLanguage calls return this value instead of deriving one
        // from the locale.
        MyPreferences.setLanguageApp(language);
        resources.updateConfiguration(config, null);

        if (reset){//重新启动
            // The local "exit_app" broadcast goes out before the launcher activity starts, and
            // CLEAR_TOP clears activities above it in the task.
            Intent intent = new Intent("exit_app");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }



    }

    /**
     * 根据当前手机语言区别是否是中文或日文
     */
    public boolean isChineseCalendar() {
        // Reads the JVM default locale, not the app's stored choice.
        String lang = Locale.getDefault().getLanguage();
        if (lang.endsWith("zh") || lang.endsWith("ja"))
            return true;
        return false;
    }

    public interface Language {
        /**
         * Within this class, ZH is compared only against the device locale's language; the other
         * values are the stored and returned codes.
         */
        public static final String ZH = "zh";
        public static final String EN = "en";

        public static final String JA = "ja";
        public static final String ZH_HANS = "zh_Hans";
        public static final String ZH_HANT = "zh_Hant";

        public static final String ZH_HANT_TW = "zh_Hant_TW";
        public static final String ZH_HANT_HK = "zh_Hant_HK";

    }
}
