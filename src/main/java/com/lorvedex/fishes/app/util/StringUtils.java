/*
 * Holds static helpers for text cleanup, parsing with fallback values, format checks, hex
 * conversion, width-based length counting and cutting, localized place and fish names read from
 * database helpers, and a few view tasks. Many methods rely on isStringNull as the shared test for
 * empty input. getEditTextStr and getTextViewStr pass their text through replaceBlank,
 * toInt(Object) delegates to toInt(String, int), and isArrayIndexOutOfBounds builds on
 * isArrayStringNull. There is no mutable state. getString reads resources through Global.CONTEXT,
 * so that context must be set before it is called.
 */
package com.lorvedex.fishes.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvedex.fishes.app.db.publicDB.helper.DBAddressHelper;
import com.lorvedex.fishes.app.db.publicDB.helper.DBNewResourcesHelp;
import com.lorvedex.fishes.app.db.publicDB.helper.DBRegionHelper;
import com.lorvedex.fishes.app.db.publicDB.model.AdministrationModel;
import com.lorvedex.fishes.app.db.publicDB.model.Name;
import com.lorvedex.fishes.app.db.publicDB.model.NewResourcesBean;
import com.lorvedex.fishes.app.db.publicDB.model.Region;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringUtils {
    /**
     * Log tag used by getStringLength for its per-character trace.
     */
    static String tag = "StringUtils";

    /**
     * 生成表情
     *
     * @param unicode
     *
     * @return
     */
    public static String getEmojiStringByUnicode(int unicode) {
        // Character.toChars returns two chars for code points above U+FFFF, so the result can have
        // length 2. An invalid code point throws IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    /**
     * 获取string.xml中的字符串
     *
     * @param resId
     *
     * @return
     */
    public static String getString(int resId) {
        String str = "";
        try {
            // Any failure, including an unknown resource id or a context that is not yet set, is
            // printed and turned into the empty string instead of an exception.
            str = Global.CONTEXT.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取name表中的字符串id
     *
     * @param fishId
     * @return
     */
    public static String getFishTypeRes(String fishId, String rank) {
        // Returns null when no resource row matches both the fish id and the rank. Otherwise the
        // stored resource is mapped through Name.getLangKey.
        NewResourcesBean newResourcesBean = DBNewResourcesHelp.getInstance().getFishResourceType(fishId, rank);
        if (newResourcesBean != null) {
            return Name.getLangKey(newResourcesBean.getResource());
        } else {
            return null;
        }
    }

    /**
     * 获取name表中的字符串id 集合
     *
     * @param fishId
     * @return
     */
    public static List<NewResourcesBean> getFishResArray(String fishId) {
        return DBNewResourcesHelp.getInstance().getFishResArrayKey(fishId);
    }

    /**
     * 根据行政区域代码返回相对的名称
     *
     * @param hasc
     * @return
     */
    public static String getCountryNameStr(String hasc) {
        // Ids that start with "CN" are looked up in the region table and all others in the
        // administration table. In both branches the current language picks the Chinese or the
        // English name. A null hasc throws here.
        if (hasc.startsWith("CN")) {
            Region region = DBRegionHelper.getInstance().queryRerionByHasc(hasc);
            if (region != null) {
                if (LanguageUtil.getInstance().isChina()) {
                    return region.getLocalName();
                } else {
                    return region.getEnName();
                }
            }
        } else {
            AdministrationModel model = DBAddressHelper.getInstance().getHascToModel(hasc);
            if (model != null) {
                if (LanguageUtil.getInstance().isChina()) {
                    return model.getCnName();
                } else {
                    return model.getEnName();
                }
            }
        }

        // Reached when either lookup finds no row, so callers must handle null.
        return null;
    }

    /**
     * geohash只取7位
     *
     * @param geohash
     * @return
     */
    public static String getGeohashCut(String geohash) {
        // Example: "wx4g0ec1" becomes "wx4g0ec". Strings of seven or fewer characters come back
        // unchanged, and null throws.
        if (geohash.length() > 7) {
            return geohash.substring(0, 7);
        } else {
            return geohash;
        }
    }

    /**
     * 去除多余空行和首尾空格
     *
     * @param mEditText
     * @return
     */
    public static String getEditTextStr(EditText mEditText) {
        // The text is trimmed first, then replaceBlank collapses runs of blank lines into a single
        // CRLF and trims again.
        return replaceBlank(mEditText.getText().toString().trim());
    }

    /**
     * 去除多余空行和首尾空格
     *
     * @param textView
     * @return
     */
    public static String getTextViewStr(TextView textView) {
        return replaceBlank(textView.getText().toString().trim());
    }

    /**
     * 空判断 并获得焦点
     *
     * @param mEditText
     * @return
     */
    public static boolean isEmptyAndFocus(EditText mEditText) {
        // Uses isStringNull, so whitespace-only text and the literal text "null" count as empty
        // here, unlike isNull(EditText), which checks only the trimmed length.
        boolean isst = isStringNull(mEditText.getText().toString());
        if (isst == true) {
            // Both focusable flags are set before requestFocus because a view that is not
            // focusable refuses focus.
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
        }

        return isst;
    }

    /**
     * 内容是否为空
     *
     * @param textView
     * @return
     */
    public static boolean isEmpty(TextView textView) {
        return isStringNull(textView.getText().toString());
    }

    /**
     * !匹配邮箱格式才能返回True
     *
     * @param email
     * @return
     */
    private static final Pattern emailer = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    public static boolean isEmail(CharSequence email) {
        // A null email throws on toString. Blank or "null" text returns false before the pattern
        // runs.
        if (StringUtils.isStringNull(email.toString())) {
            return false;
        }
        return emailer.matcher(email).matches();
    }

    /**
     * Eleven digits in total: a leading 1, then 3, 5, 7 or 8, then nine more digits.
     */
    public static final String REGEX_MOBILE = "^[1][3578][0-9]{9}$"; // 验证手机号

    /**
     * !匹配手机格式才能返回True
     *
     * @param str
     * @return
     */
    public static boolean isMobile(String str) {
        Pattern p;
        Matcher m;
        // The pattern is compiled on every call, and a null str throws NullPointerException from
        // matcher.
        p = Pattern.compile(REGEX_MOBILE);
        m = p.matcher(str);
        return m.matches();
    }

    /**
     * 转换string为int
     *
     * @param str
     * @param defValue
     * @return
     */
    public static int toInt(String str, int defValue) {
        // Blank and unparsable input both give defValue. For example, toInt("12a", 5) and toInt("
        // ", 5) return 5, and so does any number outside the int range.
        int i = 0;
        if (!isStringNull(str)) {

            try {
                i = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                i = defValue;
            }

        } else {
            i = defValue;
        }
        return i;
    }

    /**
     * 转换对象为int
     *
     * @param obj
     * @return 转换异常返回 0
     */
    public static int toInt(Object obj) {
        if (obj == null)
            return 0;
        // Null maps straight to 0. Any other object goes through toString, so a parse failure also
        // gives 0.
        return toInt(obj.toString(), 0);
    }

    /**
     * String转long
     *
     * @param obj
     * @return 转换异常返回 0
     */
    public static long toLong(String obj) {
        try {
            // Null, malformed or out-of-range input returns 0 with nothing logged, so 0 also
            // serves as the error value.
            return Long.parseLong(obj);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * String转double
     *
     * @param str
     * @return
     */
    public static double toDouble(String str) {
        double i = 0.0;
        // Blank or "null" text skips parsing, and parse failures are swallowed, so 0.0 is returned
        // for both.
        if (!isStringNull(str)) {

            try {
                i = Double.parseDouble(str);
            } catch (Exception e) {
            }

        }
        return i;
    }

    /**
     * String转float
     *
     * @param obj
     * @return
     */
    public static Float toFloat(String obj) {
        // Returns a boxed Float that is never null: 0.0f on blank or unparsable input.
        Float i = 0.0f;
        if (!isStringNull(obj)) {

            try {
                i = Float.parseFloat(obj);
            } catch (Exception e) {
            }

        }
        return i;
    }

    /**
     * 字符串转布尔值
     *
     * @param b
     * @return 返回bool类型/转换异常返回false
     */
    public static boolean toBoolean(String b) {
        try {
            // parseBoolean does not throw. It returns true only for "true" in any letter case, so
            // "yes", "1" and null all give false.
            return Boolean.parseBoolean(b);
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isNumber(CharSequence content) {
        try {
            // The toString call sits inside the try, so null content, non-digit text and values
            // beyond the int range all return false. "-12" returns true.
            Integer.parseInt(content.toString());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 将字节转换为十六进制字符串，每个字节用16进制表示，并且字符大写
     *
     * @param b 转换的字节数组
     * @return 返回转换后的十六进制字符串
     */
    public static final String byteArrayToHexString(byte[] b) {
        // 创建一个字符串生成器
        StringBuilder sb = new StringBuilder(b.length * 2);
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            // 十六进制前部需要补零
            int mask = 0xFF;// 定义一个十六进制变量
            // Masking turns a negative byte into 0 to 255 before formatting. Example {0x0A,
            // (byte)0xFF}: 10 becomes "a", padded to "0a"; -1 & 0xFF is 255, giving "ff"; the
            // result is "0AFF".
            tmp = Integer.toHexString(b[n] & mask); // 把每一个字节取出
            if (tmp.length() < 2) {
                sb.append('0');
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * 将16进制字符串转换为字节数组
     *
     * @param hexString 要转换为字节的字符串
     * @return 返回转换后的字节
     */
    public static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        // Two hex characters make one byte, so the input must have even length; an odd length
        // makes charAt(i + 1) throw. Example "0AFF": (0 << 4) + 10 = 10, and (15 << 4) + 15 = 255,
        // which casts to -1.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character
                    .digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 把字符串中的空格转换为Html可识别的%20
     *
     * @param str
     * @return
     */
    public static String toHtml(String str) {

        // Only the space character is replaced. Tabs and other whitespace stay as they are.
        return str.replaceAll(" ", "%20");
    }

    /**
     * 判断该字符串是否无效，null，空格，"null"，或者为空格 等无效
     *
     * @param str
     * @return
     */
    public static boolean isStringNull(String str) {
        // null, "", "   ", "null" and " NULL " all count as empty, but "Null" does not, because
        // only those two casings are compared.
        return str == null || str.trim().equals("null") || str.trim().equals("NULL") || str.trim() == null
                || str.trim().length() <= 0;
    }

    /**
     * 将连续的空行合并为一个换行，并去除首尾空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Matches a line break followed by one or more lines that hold only whitespace. For
            // example, "a\n\n  \nb" becomes "a\r\nb". Single line breaks are kept, and null input
            // returns "".
            Pattern p = Pattern.compile("(\r?\n(\\s*\r?\n)+)");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("\r\n");
        }
        return dest.trim();
    }

    /**
     * 去除字符串所有的空格
     *
     * @param str
     * @return
     */
    public static String replaceBlankMobile(String str) {
        String dest = "";
        if (str != null) {
            // The alternative \s* also matches empty positions, which are replaced with nothing,
            // so the net effect is that all whitespace is removed: "a b\tc" becomes "abc". Null
            // gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 去除字符串所有的空白字符
     *
     * @param str
     * @return
     */
    public static String getImageName(String str) {
        String dest = "";
        if (str != null) {
            // Same pattern and result as replaceBlankMobile.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 去除字符串回车和tab制表符
     *
     * @param str
     * @return
     */
    public static String replaceEnterAndTab(String str) {
        String dest = "";
        if (str != null) {
            // Removes only carriage returns and tabs. Line feeds stay, and then the ends are
            // trimmed.
            Pattern p = Pattern.compile("\r|\t");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest.trim();
    }

    /**
     * 获取字符串长度，多字节字符计为2，单字节字符计为1
     */
    public static int getStringLength(String value) {
// 将所有的代理对字符统一变成同一个中文
// 正则表达式
        String regex = "[\uD800\uDC00-\uDBFF\uDFFF]";
        // The class spans surrogate pairs, that is code points U+10000 to U+10FFFF. Each such code
        // point, for example an emoji, is swapped for one three-byte character, so it counts 2 in
        // total instead of once per half.
        String str = value.replaceAll(regex, "测");
        int valueLength = 0;
// 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        for (int i1 = 0; i1 < str.length(); i1++) {
// 获取一个字符
            String temp = "" + str.charAt(i1);
            // Logs every character at info level, one line per character.
            Log.i(tag, "i=" + i1 + "\t\t" + temp);
            int i;
            try {
                // Decoding the UTF-8 bytes as ISO-8859-1 gives one char per byte, so this length
                // is the UTF-8 byte count: 1 for ASCII and 3 for CJK. Anything above 1 counts as
                // width 2, so "ab测" totals 1 + 1 + 2 = 4.
                i = new String(temp.getBytes("UTF-8"), "ISO8859_1").length();
            } catch (UnsupportedEncodingException e) {
                i = 1;
                e.printStackTrace();
            }
            if (i > 1) {
                valueLength += 2;
// 中文字符长度为2
            } else {
                valueLength += 1;
            }
        }

        return valueLength;
    }

    /**
     * 截取长度不超过num的字符串，多字节字符计为2
     *
     * @param value
     * @return
     */
    public static String cutString(String value, int num) {
        int i;
        String str = "";
        String result = "";
        int n = 0;
        // Uses the same byte test as getStringLength but without the surrogate replacement. It
        // stops before the character that would push the width past num: cutString("ab中", 3)
        // reaches widths 1, 2 and 4 and returns "ab". A null value throws.
        for (int i1 = 0; i1 < value.length(); i1++) {
            str = "" + value.charAt(i1);
            try {
                i = new String(str.getBytes("UTF-8"), "ISO8859_1").length();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                i = 1;
            }
            if (i > 1) {
                n = n + 2;
            } else {
                n = n + 1;
            }
            if (n > num) {
                break;
            }
            result = result + str;
        }
        return result;
    }

    /**
     * 检测数组是否溢出
     *
     * @param strs  数组
     * @param index 数组位置
     * @return 数组为空或位置越界时返回true
     */
    public static boolean isArrayIndexOutOfBounds(String[] strs, int index) {
        boolean isOut = isArrayStringNull(strs);
        if (isOut) {
            return true;
        }
        // For a two-element array, indexes 2 and -1 give true and indexes 0 and 1 give false. A
        // null or empty array gives true for any index.
        return index < 0 || strs.length - 1 < index;
    }

    /**
     * 判读数组是否为空,空为true
     *
     * @param strs
     * @return true 为空
     */
    public static boolean isArrayStringNull(String[] strs) {
        if (strs == null || strs.length <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断Json数组是否为空
     *
     * @param data
     * @return false ===> null true ===> 非null
     */
    public static boolean jsonNotEmpty(JSONArray data) {
        // JSONArray.toString of an empty array is "[]", which isStringNull does not treat as
        // empty, so any non-null array returns true.
        if (data != null && !StringUtils.isStringNull(data.toString())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean jsonObjNotEmpty(JSONObject data) {
        // An empty JSONObject serializes as "{}", so any non-null object returns true.
        if (data != null && !StringUtils.isStringNull(data.toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 这个数是浮点数吗？
     */
    public static boolean isdouble(String str) {
        try {
            // Accepts anything Double.parseDouble accepts, such as "1e3" or "NaN". Null throws
            // inside the try and gives false.
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * EditText 是空吗
     */
    public static boolean isNull(EditText editText) {
        // Only the trimmed length is checked, so the text "null" counts as not empty here.
        String str = editText.getText().toString().trim();
        if (str == null || str.length() <= 0)
            return true;
        return false;
    }

    /**
     * TextView 是空吗
     */
    public static boolean isNull(TextView textView) {
        String str = textView.getText().toString().trim();
        if (str == null || str.length() <= 0)
            return true;
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param mActivity
     */
    public static void hideKeyboard(Activity mActivity) {
        // Without a focused view there is no window token to pass, so nothing happens.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        View current = mActivity.getCurrentFocus();

        if (current != null) {

            InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(current.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取path下的文件大小 如果没有 就重新创建 并且报错"!文件不存在!"
     *
     * @param path
     * @return
     */
    public static long getFilesSize(String path) {
        // Returns FileInputStream.available() for an existing file. A missing file is created
        // empty and 0 is returned, and any I/O error is logged and also gives 0.
        File file = new File(path);
        long a = 0;
        try {

            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    a = fis.available();
                }
            } else {
                file.createNewFile();// 不存在则创建
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        return a;
    }

    /**
     * 获取正负数（+、-）
     *
     * @param text
     * @return
     */
    public static String getSymbolNumber(int text) {

        String str = "";

        // Only positive values get a sign: 5 gives "+5", 0 gives "0" and -3 gives "-3".
        if (text > 0) {

            str = "+" + text;
        } else {
            str = text + "";
        }

        return str;

    }

    /**
     * 判断是否是英文
     *
     * @param c
     * @return
     */
    public static boolean isEnglishChar(char c) {

        // getBytes uses the platform default charset, which is UTF-8 on Android, so only
        // characters that encode to a single byte (ASCII) count as English.
        return ("" + c).getBytes().length == 1;
    }

    /**
     * 获取输入的英文和字符数量
     *
     * @param text
     */
    public static int getTextLength(String text) {
        int increase = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each single-byte char adds 1 and every other char adds 2, so "ab中" gives 4.
            boolean s = isEnglishChar(text.charAt(i));
            if (s == true) {
                increase++;
            } else {
                increase += 2;
            }
        }
        return increase;
    }

    /**
     * 获取num长度的字符串
     *
     * @param str
     * @param num
     * @return
     */
    public static String getText(String str, int num) {
        int increase = 0;
        String text = "";
        for (int i = 0; i < str.length(); i++) {

            char b = str.charAt(i);
            boolean s = isEnglishChar(b);
            if (s == true) {
                increase++;
            } else {
                increase += 2;

            }
            text += b;

            // Unlike cutString, the character that reaches or passes num is kept: getText("ab中",
            // 3) returns "ab中" with width 4, and getText("abc", 2) returns "ab".
            if (increase >= num) {
                break;
            }
        }
        return text;
    }

    /**
     * 判断输入的是不是纯英文
     *
     * @return
     */
    public static boolean isEnglish(String str) {
        // Allows only ASCII letters and spaces. The * lets the empty string return true, and null
        // throws.
        if (str.matches("^[ a-zA-Z]*")) {// 可以输入空格
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是英文
     *
     * @param c
     * @return
     */
    public static boolean checkChar(char c) {
        // 编码后长度为1 则为单字节字符
        return ("" + c).getBytes().length == 1;
    }

    /**
     * 转换秒变时间格式 01:20
     *
     * @param videoLength
     * @return
     */
    public static String getVideoLength(int videoLength) {
        int minute = videoLength / 60;
        int seconds = videoLength % 60;
        // Example: 80 gives minute 1 and seconds 20, so "01:20". Minutes are not capped, so 3725
        // gives "62:05".
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";
        return minuteStr + ":" + secondsStr;

    }

    /**
     * 验证String是否符合Url正则表达式
     *
     * @param str
     * @return
     */
    public static boolean isHttpUrl(String str) {
        boolean bIsUrl = true;
        // The scheme is optional, and matches() requires the whole trimmed string to fit. Path
        // segments may not contain whitespace, commas, semicolons or characters in U+4E00 to
        // U+9FA5. Null throws.
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";// 设置正则表达式
        Pattern pat = Pattern.compile(regex.trim());// 对比
        bIsUrl = pat.matcher(str.trim()).matches();
        return bIsUrl;
    }

}
