/*
 * Converts text to and from backslash-u escapes, one per UTF-16 char, written in unpadded
 * lowercase hex. unicode2String splits on the marker and decodes each piece as one char, and it
 * returns the input unchanged when nothing is decoded.
 */
package com.lorvedex.fishes.app.util;

import android.text.TextUtils;

public class Unicode {

    // 中文转化为unicode
    public static String string2Unicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            // 取出每一个字符
            char c = string.charAt(i);
            // 转换为unicode
            unicode.append("\\u" + Integer.toHexString(c));
        }
        return unicode.toString();
    }

    // unicode转化为中文
    public static String unicode2String(String unicode) {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");

        // Element 0 holds the text before the first marker and is dropped. A piece that is not hex
        // throws NumberFormatException.
        for (int i = 1; i < hex.length; i++) {
            // 转换出每一个代码点
            int data = Integer.parseInt(hex[i], 16);
            // 追加成string
            string.append((char) data);
        }
        if (TextUtils.isEmpty(string)) {
            return unicode;
        }
        return string.toString();
    }


}
