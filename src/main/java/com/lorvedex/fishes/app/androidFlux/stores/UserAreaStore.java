/*
 * Serves country and region selection. It loads countries from the local database, gives each one
 * a sort letter, and sorts them with a Japanese or pinyin comparator. It also filters countries by
 * typed text, loads the cities for a region code, and records the chosen country and city. Actions
 * arrive as plain string types, and each handled action emits an event of the same name with null
 * data, so listeners read results through the getters. The chosen country and city are static and
 * shared by every instance; each constructor clears the country but not the city.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import android.content.Context;
import android.util.Log;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.AreaAction;
import com.lorvedex.fishes.app.db.publicDB.helper.DBCountryCodeHelper;
import com.lorvedex.fishes.app.db.publicDB.helper.DBRegionHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.db.publicDB.model.Region;
import com.lorvedex.fishes.app.ui.view.SideBar;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Utility;
import com.lorvedex.fishes.app.util.comparator.CharacterParser;
import com.lorvedex.fishes.app.util.comparator.JaNewComparator;
import com.lorvedex.fishes.app.util.comparator.PinyinNewComparator;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户位置
 */
public class UserAreaStore extends Store {
    String tag = "UserAreaStore";
    /**
     * Static, so the choice is visible through getCountryCode without an instance; it is reset by
     * every new UserAreaStore.
     */
    private static CountryCode selCountryCode = null;//用户选择的国家
    private List<CountryCode> countryList = new ArrayList<>();
    private List<CountryCode> inputerQueryList;
    private List<Region> provinceList;
    private List<Region> cityList;
    private Context mContext;
    private String hasc;
    /**
     * Read once at construction; fillData compares this value, not a fresh lookup, with "ja"
     * before writing SideBar.b.
     */
    private String language = LanguageUtil.getInstance().getConfigLanguage();
    private PinyinNewComparator pinyinComparator = new PinyinNewComparator();//中文比较
    private JaNewComparator jac = new JaNewComparator();
    private CharacterParser characterParser = CharacterParser.getInstance();

    private CountryCode countryCode;
    /**
     * Static like selCountryCode, but no constructor resets it, so a city chosen earlier stays in
     * place.
     */
    private static Region city;

    public UserAreaStore() {
        // 每个新实例都清除上次选择的国家
        selCountryCode = null;
    }

    public void setContext(Context context) {
        mContext = context;
        countryCode = MyPreferences.getCountry();
    }

    public List<CountryCode> getCountryList() {
        return countryList;
    }

    public List<Region> getCityList() {
        return cityList;
    }

    public List<Region> getProvinceList() {
        return provinceList;
    }

    public static Region getCity() {
        return city;
    }

    public List<CountryCode> getInputerQueryList() {
        return inputerQueryList;
    }

    public static CountryCode getCountryCode() {
        return selCountryCode;
    }

    @Override
    public void onAction(Action action) {
        String type = action.getType();
        switch (type) {
            case "action_city_query_db":
                // The entity's object is the region code; it is kept in hasc and used to load
                // cityList.
                hasc = (String) ((AreaAction.AreaActionEntity) action.getData()).getObject();
                cityList = DBRegionHelper.getInstance().LoadCity(hasc);
                //查询数据库
                emitStoreChange("action_city_query_db", null);
                break;
            case "action_query_db":
                Log.i(tag, "----查询数据---------");
                //查询数据库
                GetAllCountryData();
                emitStoreChange("action_query_db", null);
                break;
            case "action_input_query"://按输入的字查询国家
                // The typed text is wrapped in % on both sides, e.g. "an" becomes "%an%"; fillData
                // returns the same list with sort letters set.
                inputerQueryList = fillData(DBCountryCodeHelper.getInstance().queryCountryByCondition("%" + ((AreaAction.AreaActionEntity) action.getData()).getObject() + "%"));
                emitStoreChange("action_input_query", null);
                break;
            case "action_sel_countrycode"://保存用户选择的国家
                selCountryCode = (CountryCode) ((AreaAction.AreaActionEntity) action.getData()).getObject();
                emitStoreChange("action_sel_countrycode", null);
                break;
            case "action_sel_city"://保存用户选择的城市
                city = (Region) ((AreaAction.AreaActionEntity) action.getData()).getObject();
                emitStoreChange("action_sel_city", null);
                break;
        }
    }

    /*
   * 查询所有国家
   * */
    public void GetAllCountryData() {
        // Replaces the whole list, sets its sort letters, then sorts it in place with the
        // comparator that matches the language setting.
        countryList = DBCountryCodeHelper.getInstance().getCountryList();
        fillData(countryList);
        if (LanguageUtil.getInstance().isJaSetting()) {
            Collections.sort(countryList, jac);
        } else {
            Collections.sort(countryList, pinyinComparator);
        }
    }

    /*
         * 设置每个国家的排序首字母
         * */
    private List<CountryCode> fillData(List<CountryCode> country) {
        List<String> sortLetter = new ArrayList<>();
        String str = "";
        for (int i = 0; i < country.size(); i++) {
            if (LanguageUtil.getInstance().isJaSetting()) {
                 /*
        * 日文
        * */
                String ja = country.get(i).getJa().substring(0, 1).toUpperCase();
                ja = ja.trim();
                if (ja != null && !ja.equals("")) {
                    country.get(i).setSortLetters(ja);
                    sortLetter.add(ja);
                }
            } else {
                   /*
        * 获取汉语转拼音首字母的英文字符串
        * */
                String en = country.get(i).getEn();
                String language = LanguageUtil.getInstance().getConfigLanguage();
                if (language.equals("zh_Hans")) {//中文简体
                    en = CharacterParser.cn2FirstSpell(country.get(i).getZh_CN());
                } else if (language.equals("zh_Hant")) {//繁体
                    en = CharacterParser.cn2FirstSpell(country.get(i).getZh_TW());
                }

                // E.g. "China" gives "C"; a string of length 0 or 1 gives "#".
                if (en.length() > 1) {
                    str = en.substring(0, 1).toUpperCase();
                } else {
                    str = "#";
                }
                // Anything outside A–Z, such as a digit or an accented letter, is stored as "#".
                if (str.matches("[A-Z]")) {
                    //设置字符
                    country.get(i).setSortLetters(str.toUpperCase());
                } else {
                    country.get(i).setSortLetters("#");
                }
            }
        }
        // Only when the language read at construction is "ja" and at least one letter was
        // collected are the de-duplicated letters passed through Utility.singString into
        // SideBar.b.
        if (language.equals("ja") && sortLetter.size() > 0) {
            SideBar.b = Utility.singString(Utility.removeDuplicate(sortLetter));
        }
        return country;
    }


    @Override
    public Store.StoreChangeEvent changeEvent(String event, Object data) {
        return new MainStoreEvent(event, data);

    }

    public class MainStoreEvent extends Store.StoreChangeEvent {
        public MainStoreEvent(String event, Object data) {
            super(event, data);
        }
    }
}
