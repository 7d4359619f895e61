package com.lorvedex.fishes.app.db.publicDB.model;

import com.lorvedex.fishes.app.util.LanguageUtil;

/**
 * A name in the app's languages, parsed from the JSON of the public and recognition databases
 * (NewResourcesBean.resourceStr, the family and order name columns). The language fields follow
 * CountryCode's.
 */
public class Name {
    private String en;
    private String zh_CN;
    private String zh_TW;
    private String ja;

    /**
     * The text for the language the database uses (LanguageUtil.getDBLanguage_New): Simplified
     * Chinese, Traditional Chinese for every zh_Hant key, Japanese, and English for the rest.
     */
    public static String getLangKey(Name name) {
        switch (LanguageUtil.getInstance().getDBLanguage_New()) {
            case LanguageUtil.Language.ZH_HANS:
                return name.zh_CN;
            case LanguageUtil.Language.ZH_HANT_TW:
            case LanguageUtil.Language.ZH_HANT_HK:
                return name.zh_TW;
            case LanguageUtil.Language.JA:
                return name.ja;
            default:
                return name.en;
        }
    }

    public String getEn() {
        return en;
    }
}
