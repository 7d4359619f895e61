package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具: dates in the app's language, phone numbers, nickname checks, resource arrays and list
 * helpers.
 */
public class Utility {

    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /** The weekday names, Sunday first, as Calendar.DAY_OF_WEEK - 1 indexes them. */
    private static final int[] WEEK_DAYS = {R.string.Settings_NewShop_Sunday, R.string.Settings_NewShop_Monday,
            R.string.Settings_NewShop_Tuesday, R.string.Settings_NewShop_Wednesday, R.string.Settings_NewShop_Thursday,
            R.string.Settings_NewShop_Friday, R.string.Settings_NewShop_Saturday};

    /**
     * The app language as the date code reads it: "zh_cn" (Simplified Chinese), "zh_tw" (every
     * Traditional variant), "ja", or "en" for the rest.
     */
    public static String getLanguageEnv() {
        String language = LanguageUtil.getInstance().getConfigLanguage();
        if (LanguageUtil.Language.ZH_HANS.equals(language)) {
            return "zh_cn";
        }
        if (language != null && language.startsWith(LanguageUtil.Language.ZH_HANT)) {
            return "zh_tw";
        }
        if (LanguageUtil.Language.JA.equals(language)) {
            return "ja";
        }
        return "en";
    }

    private static Locale getLocale() {
        switch (getLanguageEnv()) {
            case "zh_cn":
                return Locale.CHINA;
            case "zh_tw":
                return Locale.TAIWAN;
            case "ja":
                return Locale.JAPAN;
            default:
                return Locale.ENGLISH;
        }
    }

    /**
     * A "yyyy-MM-dd" date written out in the app's language, e.g. "2020年3月5日" or "March 5, 2020".
     * A date that does not parse comes back unchanged.
     */
    public static String formDate(String date) {
        try {
            Date d = DAY_FORMAT.parse(date);
            return DateFormat.getDateInstance(DateFormat.LONG, getLocale()).format(d);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * The string resource of the weekday of a "yyyy-MM-dd" date; today's weekday when it does not
     * parse.
     */
    public static int getWeekOfDate(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(DAY_FORMAT.parse(date));
        } catch (ParseException | NullPointerException e) {
            // today
        }
        return WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String[] getArrayStr(Context context, int arrayId) {
        return context.getResources().getStringArray(arrayId);
    }

    /** The drawable ids of the names, in order; 0 for a name that has no drawable. */
    public static int[] getDrawable(Context context, String[] names) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "drawable", context.getPackageName());
        }
        return ids;
    }

    /** A bait's name as shown; "" when it has none. */
    public static String getInfoName(String name) {
        return name == null ? "" : name.trim();
    }

    /**
     * A full number that starts with its dialling code (e.g. "8613800000001") in international
     * form, "+86 138 0000 0001". One that does not parse gets a "+" in front.
     */
    public static String getPhoneNumberFormat(String mobile) {
        if (StringUtils.isStringNull(mobile)) {
            return "";
        }
        String digits = mobile.replaceAll("[^0-9]", "");
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = util.parse("+" + digits, null);
            return util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (Exception e) {
            return "+" + digits;
        }
    }

    /**
     * A number without its dialling code in international form, with the dialling code of the
     * country saved at login: "13800000001" gives "+86 138 0000 0001". Without a saved country the
     * digits come back as they are.
     */
    public static String getDialogPhoneNumberFormat(String number) {
        if (StringUtils.isStringNull(number)) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        CountryCode country = MyPreferences.getCountry();
        if (country == null || StringUtils.isStringNull(country.getIdd())) {
            return digits;
        }
        if (digits.length() == 0) {
            return "+" + country.getIdd();
        }
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber()
                .setCountryCode(StringUtils.toInt(country.getIdd()))
                .setNationalNumber(StringUtils.toLong(digits));
        return PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * Whether a nickname has no special characters: it may hold letters of any script, digits,
     * '_', '-', '.' and spaces. An empty name is not usable.
     */
    public static boolean isUserNameUsable(String name) {
        if (StringUtils.isStringNull(name)) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.' && c != ' ') {
                return false;
            }
        }
        return true;
    }

    /** As isUserNameUsable, but an empty name passes. */
    public static boolean isUserNameUsableNull(String name) {
        return StringUtils.isStringNull(name) || isUserNameUsable(name);
    }

    /**
     * Cuts the text of editText to max, counting a multi-byte character as 2 (StringUtils'
     * measure), and puts the cursor of cursorText at its end.
     */
    public static void setEditLimitMax(EditText editText, int max, EditText cursorText) {
        Editable text = editText.getText();
        if (text == null || StringUtils.getStringLength(text.toString()) <= max) {
            return;
        }
        editText.setText(StringUtils.cutString(text.toString(), max));
        cursorText.setSelection(cursorText.getText().length());
    }

    /**
     * The VIP mark shows only for the value "1"; anything else, an avatar address among them,
     * hides it.
     */
    public static void showVip(ImageView ivVip, String vip) {
        ivVip.setVisibility("1".equals(vip) ? View.VISIBLE : View.GONE);
    }

    /** The list without repeats, in first-seen order. */
    public static List<String> removeDuplicate(List<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static String[] singString(List<String> list) {
        return list.toArray(new String[0]);
    }
}
