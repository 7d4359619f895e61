/*
 * Supplies the fixed set of language choices, each a key with a display label, and checks whether
 * a code is one of those keys. The list is rebuilt on every call, so each caller gets a fresh list
 * it may change, and isLanguage scans such a fresh list.
 */
package com.lorvedex.fishes.app.util;

import com.lorvedex.fishes.app.bean.SetLanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageSetUtil {

    public static List<SetLanguageBean> getLanguageList() {
        List<SetLanguageBean> list = new ArrayList<>();
        // The first five entries pass true as the third constructor argument; the rest use the
        // two-argument constructor. Labels written as Unicode escapes keep the source ASCII-only.
        list.add(new SetLanguageBean("zh_Hans", "\u7b80\u4f53\u4e2d\u6587", true));
        list.add(new SetLanguageBean("zh_Hant_TW", "\u7e41\u9ad4\u4e2d\u6587(\u53f0\u7063)", true));
        list.add(new SetLanguageBean("zh_Hant_HK", "\u7e41\u9ad4\u4e2d\u6587(\u9999\u6e2f)", true));
        list.add(new SetLanguageBean("en", "English", true));
        list.add(new SetLanguageBean("ja", "\u65e5\u672c\u8a9e", true));
        list.add(new SetLanguageBean("ko", "\ud55c\uad6d\uc5b4"));//韩国语
        list.add(new SetLanguageBean("th", "\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22"));//泰语
        list.add(new SetLanguageBean("in", "Bahasa Indonesia"));//印尼语
        list.add(new SetLanguageBean("ms", "Bahasa Melayu"));//马来语
        list.add(new SetLanguageBean("fil", "Pilipino"));//菲律宾语
        list.add(new SetLanguageBean("ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"));//阿拉伯文
        list.add(new SetLanguageBean("fr", "Fran\u00e7ais"));//法文
        list.add(new SetLanguageBean("de", "Deutsch"));//德文
        list.add(new SetLanguageBean("it", "Italiano"));//意大利文
        list.add(new SetLanguageBean("pl", "Polski"));//波兰文
        list.add(new SetLanguageBean("hu", "Magyar"));//匈牙利文
        list.add(new SetLanguageBean("vi", "Ti\u1ebfng vi\u1ec7t"));//越南文
        list.add(new SetLanguageBean("hi", "\u0939\u093f\u0928\u094d\u0926\u0940"));//印地文
        list.add(new SetLanguageBean("es", "Espa\u00f1ol"));//西班牙文
        list.add(new SetLanguageBean("pt", "Portugu\u00eas"));//葡萄牙文
        list.add(new SetLanguageBean("tr", "T\u00fcrk\u00e7e"));//土耳其文
        list.add(new SetLanguageBean("da", "Dansk"));//丹麦文
        list.add(new SetLanguageBean("fi", "Suomi"));//芬兰文
        list.add(new SetLanguageBean("sk", "Sloven\u010dina"));//斯洛伐克文
        list.add(new SetLanguageBean("sv", "Svenska"));//瑞典文
        list.add(new SetLanguageBean("hr", "Hrvatski"));//克罗地亚文
        list.add(new SetLanguageBean("uk", "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430"));//乌克兰文
        list.add(new SetLanguageBean("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439"));//俄罗斯文
        // This key is a whole word rather than a short code, so isLanguage matches it only for
        // that exact text.
        list.add(new SetLanguageBean("Urdu", "\u0627\u0631\u062f\u0648"));

        return list;
    }

    /**
     * 判断key是否在语言列表里
     */
    public static boolean isLanguage(String code) {
        // The list is rebuilt for each check. The match is exact and case-sensitive, and a null
        // code matches no key and returns false, because equals(null) is false.
        List<SetLanguageBean> languageBeans = getLanguageList();
        for (int i = 0; i < languageBeans.size(); i++) {
            SetLanguageBean languageBean = languageBeans.get(i);
            if(languageBean.getKey().equals(code)){
                return true;
            }
        }
        return false;
    }


}
