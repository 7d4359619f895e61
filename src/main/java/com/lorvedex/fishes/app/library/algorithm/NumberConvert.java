package com.lorvedex.fishes.app.library.algorithm;

/**
 * 进制转换 (radix 2 to 62). The digits are 0-9, then a-z, then A-Z, so in base 11 the digit ten is
 * "a".
 */
public class NumberConvert {
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** Reads str as a number written in radix. */
    public static int _any_to_10(String str, int radix) {
        int result = 0;
        for (int i = 0; i < str.length(); i++) {
            result = result * radix + DIGITS.indexOf(str.charAt(i));
        }
        return result;
    }

    /** Writes num (not negative) in radix. */
    public static String _10_to_any(int num, int radix) {
        StringBuilder sb = new StringBuilder();
        do {
            sb.insert(0, DIGITS.charAt(num % radix));
            num /= radix;
        } while (num > 0);
        return sb.toString();
    }
}
