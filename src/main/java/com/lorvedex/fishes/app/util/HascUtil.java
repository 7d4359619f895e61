/*
 * Turns a dot-separated region code such as "CN.GD.SZ" into display text by looking up each prefix
 * level in the app's region databases. The code is split on "." and its part count picks the
 * branch: three parts are read as country, province and city, two as country and province, and
 * anything else as a single code. hascToStateProvinceCity and hascToCity resolve names through
 * getNameStr, which picks the table and the name language. hascToStrProvinceCity queries
 * DBRegionHelper directly and shows StringUtils.getCountryNameStr of each found record's code.
 * When no lookup succeeds, the result is an empty string rather than null.
 */
package com.lorvedex.fishes.app.util;

import com.lorvedex.fishes.app.db.publicDB.helper.DBAddressHelper;
import com.lorvedex.fishes.app.db.publicDB.helper.DBRegionHelper;
import com.lorvedex.fishes.app.db.publicDB.model.AdministrationModel;
import com.lorvedex.fishes.app.db.publicDB.model.Region;

public class HascUtil {
	private static String tag = "HascUtil";

    /**
     * 显示省市
     */
    public static String hascToStrProvinceCity(String str) {
        Loger.i(tag, "str:" + str);
        String strRegion = "";
        if (StringUtils.isStringNull(str)) {
            return strRegion;
        }
        // The dot is escaped because split takes a regex, and a bare "." would match every
        // character. Only the part count is used; the prefixes are cut from str itself.
        String[] array = str.split("\\.");
        int leng = array.length;
        if (leng == 3) {
            // Cutting at the last dot drops the final level, so "CN.GD.SZ" gives "CN.GD".
            String province = str.substring(0, str.lastIndexOf("."));
            if (!StringUtils.isStringNull(province)) {
                Region r = DBRegionHelper.getInstance().queryRerionByHasc(
                        province);
                // A record counts only when its local name is non-empty, yet the text shown is
                // StringUtils.getCountryNameStr of its code, not the local name. A found province
                // and city give "P · C "; with no province the result starts with "· ".
                if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
                    strRegion = StringUtils.getCountryNameStr(r.getHasc()) + " ";
                    Loger.i(tag, "r:" + r.getLocalName());
                } else {
                    Loger.i(tag, "r == null");
                }
            }
            if (!StringUtils.isStringNull(str)) {
                Region r = DBRegionHelper.getInstance().queryRerionByHasc(str);
                if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
                    strRegion = strRegion + "· " + StringUtils.getCountryNameStr(r.getHasc())
                            + " ";
                    Loger.i(tag, "r:" + r.getLocalName());
                } else {
                    Loger.i(tag, "r == null");
                }
            }
            Loger.i(tag, "city:" + str);
            Loger.i(tag, "province:" + province);
        } else if (leng == 2) {
            if (!StringUtils.isStringNull(str)) {
                Loger.i(tag, "province:" + str);
                Region r = DBRegionHelper.getInstance().queryRerionByHasc(str);
                // This branch checks only that the record exists, not that its local name is
                // filled.
                if (r != null) {
                    strRegion +=  StringUtils.getCountryNameStr(r.getHasc()) + " ";
                    Loger.i(tag, "r:" + r.getLocalName());
                }
            }
        } else {
            if (!StringUtils.isStringNull(str)) {
                Region r = DBRegionHelper.getInstance().queryRerionByHasc(str);
                if (r != null && !StringUtils.isStringNull(r.getLocalName())) {
                    // A one-level or four-plus-level code gets a leading " ·" before its name.
                    strRegion += " ·" + StringUtils.getCountryNameStr(r.getHasc()) + " ";
                }
            }
        }
        return strRegion;
    }

    /**
     * 显示国家-省市
     */
    public static String hascToStateProvinceCity(String str, String smybol) {
        Loger.i(tag, "---------------str:" + str);
        String strRegion = "";
        if (StringUtils.isStringNull(str)) {
            return strRegion;
        }
        String[] array = str.split("\\.");
        int leng = array.length;
        if (leng == 3) {
            //state
            String country = str.substring(0, str.indexOf("."));
            if (!StringUtils.isStringNull(country)) {
                // The full code goes in as the first argument so the CN check in getNameStr tests
                // the whole code, while the second argument picks the level looked up.
                String tempName = getNameStr(str, country);
                if (!StringUtils.isStringNull(tempName)) {
                    // Each found level adds its name plus smybol, except the last level, which
                    // adds no separator. A level that does not resolve drops both its name and its
                    // separator: with smybol "-", a missing province turns "A-B-C" into "A-C", and
                    // a missing city leaves "A-B-".
                    strRegion = tempName + smybol;
                    Loger.i(tag, "r:" + tempName);
                } else {
                    Loger.i(tag, "r == null");
                }
            }
            String province = str.substring(0, str.lastIndexOf("."));
            if (!StringUtils.isStringNull(province)) {
                String tempName = getNameStr(str, province);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion +=  tempName + smybol;
                    Loger.i(tag, "r:" + tempName);
                } else {
                    Loger.i(tag, "r == null");
                }
            }
            if (!StringUtils.isStringNull(str)) {
                String tempName = getNameStr(str, str);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion = strRegion + tempName;
                    Loger.i(tag, "r:" + tempName);
                } else {
                    Loger.i(tag, "r == null");
                }
            }
            Loger.i(tag, "city:" + str);
            Loger.i(tag, "province:" + province);
        } else if (leng == 2) {
            String country = str.substring(0, str.indexOf("."));
            if (!StringUtils.isStringNull(country)) {
                String tempName = getNameStr(str, country);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion = tempName + smybol;
                    Loger.i(tag, "r0:" + tempName);
                } else {
                    Loger.i(tag, "r0 == null");
                }
            }
            if (!StringUtils.isStringNull(str)) {
                Loger.i(tag, "province:" + str);
                String tempName = getNameStr(str, str);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion += tempName;
                    Loger.i(tag, "r1:" + tempName);
                } else {
                    Loger.i(tag, "r1 == null");
                }
            }
        } else {
            if (!StringUtils.isStringNull(str)) {
                String tempName = getNameStr(str, str);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion = strRegion + tempName;
                }
            }
        }
        return strRegion;
    }

    /**
     * Returns the name for hascT, choosing the source from str: codes starting with "CN" read
     * Region records through DBRegionHelper, and all others read AdministrationModel through
     * DBAddressHelper. LanguageUtil.isChina picks the local or cn name over the English one. The
     * result is null when no record is found, and str must be non-null because startsWith is
     * called on it.
     */
    public static String getNameStr(String str, String hascT) {
        if (str.startsWith("CN")) {
            Region r = DBRegionHelper.getInstance().queryRerionByHasc(hascT);
            if (r != null) {
                if (LanguageUtil.getInstance().isChina()) {
                    return r.getLocalName();
                } else {
                    return r.getEnName();
                }
            }
        } else {
            AdministrationModel model = DBAddressHelper.getInstance().getHascToModel(hascT);
            if (model != null) {
                if (LanguageUtil.getInstance().isChina()) {
                    return model.getCnName();
                } else {
                    return model.getEnName();
                }
            }
        }
        return null;
    }

    /**
     * 根据hasc获取城市
     */
    public static String hascToCity(String str) {
        Loger.i(tag, "str:" + str);
        String strRegion = "";
        // No null check comes before this split, so str must be non-null.
        String[] array = str.split("\\.");
        int leng = array.length;
        if (leng == 3) {
            String province = str.substring(0, str.lastIndexOf("."));
            if (!StringUtils.isStringNull(province)) {
                // Only the city lookup feeds the result. The province and country lookups in this
                // branch reach only Loger, which prints nothing while Loger.IS_PRINT_LOG is false.
                String tempName = getNameStr(str, province);
                if (StringUtils.isStringNull(tempName)) {
                    Loger.i(tag, "r0:" + tempName);
                } else {
                    Loger.i(tag, "r0 == null");
                }
            }
            if (!StringUtils.isStringNull(str)) {
                String tempName = getNameStr(str, str);
                if (!StringUtils.isStringNull(tempName)) {
                    // The city name gets a trailing space here and in the single-code branch, but
                    // the two-level branch returns its name bare.
                    strRegion = tempName + " ";
                    Loger.i(tag, "r1:" + tempName);
                } else {
                    Loger.i(tag, "r1 == null");
                }
            }
            String country = str.substring(0, str.indexOf("."));
            if (!StringUtils.isStringNull(country)) {
                String tempName = getNameStr(str, country);
                if (!StringUtils.isStringNull(tempName)) {
                    Loger.i(tag, "r2:" + tempName);
                } else {
                    Loger.i(tag, "r2 == null");
                }
            }
            Loger.i(tag, "city:" + str);
            Loger.i(tag, "province:" + province);
        } else if (leng == 2) {
            if (!StringUtils.isStringNull(str)) {
                String tempName = getNameStr(str, str);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion = tempName;
                    Loger.i(tag, str + "00province-r:" + tempName);
                }
            }

            String country = str.substring(0, str.indexOf("."));
            if (!StringUtils.isStringNull(country)) {
                String tempName = getNameStr(str, country);
                if (!StringUtils.isStringNull(tempName)) {
                    Loger.i(tag, country + "11tempName-r:" + tempName);
                }
            }

        } else {
            if (!StringUtils.isStringNull(str)) {
                String tempName = getNameStr(str, str);
                if (!StringUtils.isStringNull(tempName)) {
                    strRegion = tempName + " ";
                    Loger.i(tag, str + "000r:" + strRegion);
                }
            }
        }

        return strRegion;
    }
}
